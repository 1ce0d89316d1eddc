// Stand-in for Fabric Loader's API (not the real library): marks a class as belonging to one side.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}

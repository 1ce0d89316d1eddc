// Stand-in for Fabric Loader's API (not the real library): the `main` entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

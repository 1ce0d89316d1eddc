// Stand-in for Fabric Loader's API (not the real library): the two sides a class can belong to.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}

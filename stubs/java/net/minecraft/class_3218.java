// Stand-in for Minecraft (not the real game): a world run by the server.
package net.minecraft;

public class class_3218 extends class_1937 {

    public final String name;

    public class_3218(String name, int bottomY, int topY) {
        super(name.hashCode(), bottomY, topY);
        this.name = name;
    }
}

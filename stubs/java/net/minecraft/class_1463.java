// Stand-in for Minecraft (not the real game): the rabbit.
package net.minecraft;

public class class_1463 extends class_1429 {

    public class_1463(class_1299<? extends class_1463> type, class_1937 world) {
        super(type, world);
    }

    /** The stand-in has no built-in goals; the mod's mixin adds its own here. */
    @Override
    protected void method_5959() {
    }
}

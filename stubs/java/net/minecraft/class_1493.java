// Stand-in for Minecraft (not the real game): the wolf.
package net.minecraft;

public class class_1493 extends class_1321 {

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    /** The stand-in has no built-in goals; the mod's mixin adds its own here. */
    @Override
    protected void method_5959() {
    }
}

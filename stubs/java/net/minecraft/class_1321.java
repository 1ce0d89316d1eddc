// Stand-in for Minecraft (not the real game): an animal that can be tamed.
package net.minecraft;

public abstract class class_1321 extends class_1429 {

    public boolean tamed;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() {
        return tamed;
    }

    @Override
    void copyFrom(class_1309 other) {
        super.copyFrom(other);
        tamed = ((class_1321) other).tamed;
    }
}

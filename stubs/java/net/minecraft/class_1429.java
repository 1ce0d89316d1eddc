// Stand-in for Minecraft (not the real game): an animal, which can be in love (there is no breeding here).
package net.minecraft;

public abstract class class_1429 extends class_1308 {

    public boolean inLove;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6479() {
        return inLove;
    }

    public void method_6477() {
        inLove = false;
    }

    @Override
    void copyFrom(class_1309 other) {
        super.copyFrom(other);
        inLove = ((class_1429) other).inLove;
    }
}

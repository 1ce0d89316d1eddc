// Stand-in for Minecraft (not the real game): a mob, with a goal selector, navigation, look control and target.
package net.minecraft;

public abstract class class_1308 extends class_1309 {

    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333();
    private class_1309 target;

    protected class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /** Registers the mob's goals; called once, from the constructor. */
    protected abstract void method_5959();

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1309 method_5968() {
        return target;
    }

    /** Ages, runs the goals, then moves along the navigation. */
    @Override
    void tick() {
        super.tick();
        field_6201.tick();
        navigation.tick();
    }

    @Override
    public String toString() {
        return String.format("#%d %s %s (%.1f, %.1f, %.1f) health=%.1f alive=%b baby=%b tamed=%b love=%b target=%s goals=%s",
                id, type.name, ((class_3218) method_37908()).name, method_23317(), method_23318(), method_23321(),
                health, method_5805(), baby, this instanceof class_1321 t && t.method_6181(),
                this instanceof class_1429 a && a.method_6479(), target == null ? "-" : "#" + target.id, field_6201);
    }
}

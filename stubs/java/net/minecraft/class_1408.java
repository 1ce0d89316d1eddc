// Stand-in for Minecraft (not the real game): a mob's navigation, moving it in a straight line toward a point or
// an entity by speed times its type's step each tick.
package net.minecraft;

public class class_1408 {

    private final class_1308 mob;
    private class_243 target;
    private class_1309 following;
    private double speed;

    class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public void method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.following = null;
        this.speed = speed;
    }

    public void method_6335(class_1309 entity, double speed) {
        this.following = entity;
        this.target = null;
        this.speed = speed;
    }

    public void method_6340() {
        target = null;
        following = null;
    }

    void tick() {
        class_243 goal = following != null ? following.method_19538() : target;
        if (goal == null) return;
        class_243 toGoal = goal.method_1020(mob.method_19538());
        double step = speed * mob.type.step;
        if (toGoal.length() <= step) {
            mob.setPos(goal);
            target = null;
        } else {
            mob.setPos(mob.method_19538().method_1019(toGoal.method_1029().method_1021(step)));
        }
    }
}

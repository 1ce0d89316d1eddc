// Stand-in for Minecraft (not the real game): a living entity, here also holding the plain entity members the mod
// calls: id, position, box, health, age, world.
package net.minecraft;

import java.util.UUID;

public abstract class class_1309 {

    private static int nextId = 1;

    public final int id = nextId++;
    final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = new UUID(0L, id);
    private class_243 pos = class_243.field_1353;
    float health;
    public int field_6012;
    public boolean baby;
    boolean removed;

    protected class_1309(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.health = type.maxHealth;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5819 method_59922() {
        return world.random;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3,
                pos.field_1352 + 0.3, pos.field_1351 + 0.9, pos.field_1350 + 0.3);
    }

    /** Squared distance between the two positions. */
    public double method_5858(class_1309 other) {
        class_243 d = pos.method_1020(other.pos);
        return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350;
    }

    public boolean method_5805() {
        return !removed && health > 0;
    }

    public boolean method_6109() {
        return baby;
    }

    /** True while the entity's block holds water. */
    public boolean method_5799() {
        return world.method_8316(class_2338.method_49638(pos)).method_39360(class_3612.field_15910);
    }

    /** Attacks: the attacker's damage comes off the target's health; at 0 the target is dead. */
    public void method_6121(class_1309 target) {
        target.health = Math.max(0, target.health - type.attackDamage);
    }

    /** Discards the entity: it leaves its world. */
    public void method_31472() {
        world.remove(this);
    }

    void tick() {
        field_6012++;
    }

    /**
     * Moves the entity to another world, as a portal does: a copy with the same state enters the destination and
     * this one leaves its world.
     */
    public class_1309 changeWorld(class_1937 destination) {
        class_1309 moved = type.create(destination);
        moved.copyFrom(this);
        world.remove(this);
        destination.add(moved);
        return moved;
    }

    void copyFrom(class_1309 other) {
        uuid = other.uuid;
        pos = other.pos;
        health = other.health;
        field_6012 = other.field_6012;
        baby = other.baby;
    }
}

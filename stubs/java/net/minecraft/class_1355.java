// Stand-in for Minecraft (not the real game): a mob's goal selector.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class class_1355 {

    private final List<Slot> slots = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        slots.add(new Slot(priority, goal));
        slots.sort(Comparator.comparingInt(slot -> slot.priority));
    }

    /** Stops the running goals that should not go on, starts those that can, then ticks every running goal. */
    void tick() {
        for (Slot slot : slots) {
            if (slot.running && !slot.goal.method_6266()) {
                slot.running = false;
                slot.goal.method_6270();
            }
        }
        for (Slot slot : slots) {
            if (!slot.running && slot.goal.method_6264()) {
                slot.running = true;
                slot.goal.method_6269();
            }
        }
        for (Slot slot : slots) {
            if (slot.running) slot.goal.method_6268();
        }
    }

    @Override
    public String toString() {
        return slots.stream().map(slot -> slot.priority + ":" + simpleName(slot.goal))
                .collect(Collectors.joining(", ", "[", "]"));
    }

    /**
     * Mixin's copy of a mixin's nested goal has a generated name that its outer class does not list, so
     * getSimpleName() fails on it: this takes the last part of the name that starts with a capital.
     */
    private static String simpleName(class_1352 goal) {
        return Arrays.stream(goal.getClass().getName().split("[.$]"))
                .filter(part -> Character.isUpperCase(part.charAt(0))).reduce((first, last) -> last).orElseThrow();
    }

    private static final class Slot {
        final int priority;
        final class_1352 goal;
        boolean running;

        Slot(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}

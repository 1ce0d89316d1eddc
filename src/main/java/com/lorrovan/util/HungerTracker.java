package com.lorrovan.util;

import com.lorrovan.LorroVanMod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1493;

/**
 * Tracks hunger state for wolves.
 *
 * Hunger levels range from 0 to 100; a wolf at 60 or below counts as hungry.
 * Hunger drops by 5 every 600 ticks; feeding sets it to 100.
 */
public class HungerTracker {

    private static final Map<UUID, Integer> hungerMap = new HashMap<>();

    private static final int HUNGER_DECAY_INTERVAL = 600; // ticks (30 sec)
    private static final int HUNGER_PER_DECAY      = 5;
    private static final int HUNGER_ON_SPAWN       = 70;

    public static boolean isHungry(class_1493 wolf) {
        return getHunger(wolf) <= LorroVanMod.WOLF_HUNGER_HUNT_THRESHOLD;
    }

    public static int getHunger(class_1493 wolf) {
        // A wolf with no entry reads as 70, above the 60 threshold, so it starts not hungry;
        // nothing is stored until it is fed or decays.
        return hungerMap.getOrDefault(wolf.method_5667(), HUNGER_ON_SPAWN);
    }

    public static void feed(class_1493 wolf) {
        hungerMap.put(wolf.method_5667(), 100);
        LorroVanMod.LOGGER.debug("Wolf {} fed, hunger = 100", wolf.method_5667());
    }

    /**
     * Decays hunger over time.
     */
    public static void tickHunger(class_1493 wolf) {
        int current = getHunger(wolf);
        // Decay only happens if this is called on a tick where field_6012 is a multiple of 600;
        // from 70, two decays reach 60 and the wolf becomes hungry.
        if (current > 0 && wolf.field_6012 % HUNGER_DECAY_INTERVAL == 0) {
            int newHunger = Math.max(0, current - HUNGER_PER_DECAY);
            hungerMap.put(wolf.method_5667(), newHunger);
        }
    }

    public static void remove(class_1493 wolf) {
        // Entries otherwise stay in the static map until clear() is called.
        hungerMap.remove(wolf.method_5667());
    }

    public static void clear() {
        hungerMap.clear();
    }
}

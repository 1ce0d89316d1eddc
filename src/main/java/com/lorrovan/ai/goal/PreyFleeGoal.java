package com.lorrovan.ai.goal;

import static com.lorrovan.LorroVanMod.PREY_ALERT_RADIUS;
import static com.lorrovan.LorroVanMod.PREY_FLEE_RANGE;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3612;

/**
 * Gives prey animals a flee-and-alert behavior. When a predator is detected
 * within range, the animal:
 *
 *  1. Runs away from the predator, preferring nearby water in the flee direction.
 *  2. Alerts nearby herd members of the same type to also flee.
 */
public class PreyFleeGoal extends class_1352 {

    private final class_1429 prey;
    /**
     * All of these classes are searched, and the nearest match across all of them wins. An empty
     * array means the prey never flees.
     */
    private final Class<? extends class_1309>[] predatorClasses;

    private class_1309 fleeingFrom;
    private int alertCooldown;
    private class_243 fleeTarget;

    @SafeVarargs
    public PreyFleeGoal(class_1429 prey, Class<? extends class_1309>... predatorClasses) {
        this.prey = prey;
        this.predatorClasses = predatorClasses;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Search for a nearby predator within flee range
        Optional<class_1309> threat = findNearestThreat();
        if (threat.isEmpty()) return false;

        fleeingFrom = threat.get();
        // Calculate a direction vector away from the predator
        class_243 awayDir = prey.method_19538().method_1020(fleeingFrom.method_19538()).method_1029();
        // The initial target is 12 blocks straight away from the predator. For example, prey at
        // (0,0,0) and a predator at (3,0,4) gives an away direction of (-0.6,0,-0.8) and a target
        // of (-7.2,0,-9.6).
        fleeTarget = prey.method_19538().method_1019(awayDir.method_1021(12));
        return true;
    }

    @Override
    public boolean method_6266() {
        if (fleeingFrom == null || !fleeingFrom.method_5805()) return false;
        // Compares squared distances: 18 * 18 = 324. The goal ends once the predator dies or moves
        // beyond 18 blocks.
        return prey.method_5858(fleeingFrom) < (PREY_FLEE_RANGE * PREY_FLEE_RANGE);
    }

    @Override
    public void method_6269() {
        // Alert herd immediately
        alertHerd();
        if (fleeTarget != null) {
            prey.method_5942().method_6337(
                    fleeTarget.field_1352, fleeTarget.field_1351, fleeTarget.field_1350,
                    1.4 // Sprint speed multiplier
            );
        }
    }

    @Override
    public void method_6268() {
        if (fleeingFrom == null) return;

        // Recalculate flee target each tick - predator is moving
        class_243 awayDir = prey.method_19538().method_1020(fleeingFrom.method_19538()).method_1029();
        // Per-tick targets sit 8 blocks away, closer than the 12 blocks used at start.
        class_243 newFleeTarget = prey.method_19538().method_1019(awayDir.method_1021(8));

        // Try to navigate toward water if available (wolves don't follow into water)
        class_243 waterTarget = findNearbyWater();
        // Any water hit found by the scan wins over the open-ground point.
        class_243 actualTarget = (waterTarget != null) ? waterTarget : newFleeTarget;

        // Babies flee faster
        double fleeSpeed = prey.method_6109() ? 1.6 : 1.4;
        prey.method_5942().method_6337(actualTarget.field_1352, actualTarget.field_1351, actualTarget.field_1350, fleeSpeed);

        // Re-alert herd if cooldown expired
        if (alertCooldown <= 0) {
            alertHerd();
            alertCooldown = 40; // Re-alert every 2 seconds
        } else {
            alertCooldown--;
        }
    }

    @Override
    public void method_6270() {
        fleeingFrom = null;
        fleeTarget = null;
        prey.method_5942().method_6340();
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private Optional<class_1309> findNearestThreat() {
        double range = PREY_FLEE_RANGE;
        // The box extends only 6 blocks vertically. Its corners lie beyond 18 blocks, so a threat
        // found there can make method_6266 stop the goal straight away.
        class_238 searchBox = prey.method_5829().method_1009(range, 6.0, range);
        class_1309 nearest = null;
        double nearestDist = Double.MAX_VALUE;

        for (Class<? extends class_1309> predClass : predatorClasses) {
            List<? extends class_1309> predators = prey.method_37908().method_8390(
                    predClass, searchBox,
                    e -> {
                        // Tamed wolves are not a threat
                        if (e instanceof class_1493 wolf) return !wolf.method_6181() && wolf.method_5805();
                        return e.method_5805();
                    }
            );
            for (class_1309 predator : predators) {
                double dist = prey.method_5858(predator);
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearest = predator;
                }
            }
        }
        return Optional.ofNullable(nearest);
    }

    private void alertHerd() {
        double radius = PREY_ALERT_RADIUS;
        class_238 alertBox = prey.method_5829().method_1009(radius, radius * 0.5, radius);
        // The herd is the prey's exact runtime class, excluding itself. The vertical reach is 6
        // blocks, which is half the radius.
        prey.method_37908().method_8390(prey.getClass(), alertBox, e -> e != prey && e.method_5805())
                .forEach(herdMember -> {
                    // Nudge herd member away from the predator
                    if (fleeingFrom != null && (Object) herdMember instanceof class_1429 animal) {
                        class_243 awayDir = animal.method_19538().method_1020(fleeingFrom.method_19538()).method_1029();
                        class_243 alerted = animal.method_19538().method_1019(awayDir.method_1021(8));
                        animal.method_5942().method_6337(alerted.field_1352, alerted.field_1351, alerted.field_1350, 1.3);
                    }
                });
    }

    /** Finds a water block within range to potentially escape into */
    private class_243 findNearbyWater() {
        // Simple scan - check a few positions toward the flee direction
        for (int i = 1; i <= 8; i++) {
            // The direction does not change inside the loop. It samples points 1 to 8 blocks out
            // along one line.
            class_243 awayDir = fleeingFrom != null
                    ? prey.method_19538().method_1020(fleeingFrom.method_19538()).method_1029()
                    : class_243.field_1353;
            class_243 checkPos = prey.method_19538().method_1019(awayDir.method_1021(i));
            class_2338 blockPos = class_2338.method_49638(checkPos);
            // The first matching fluid found along the line is returned, so nearer water wins.
            if (prey.method_37908().method_8316(blockPos).method_39360(class_3612.field_15910)) {
                return checkPos;
            }
        }
        return null;
    }
}

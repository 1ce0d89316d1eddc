package com.lorrovan.manager;

import com.lorrovan.LorroVanMod;
import com.lorrovan.util.HungerTracker;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * Server-side tick manager for ecosystem population balancing.
 *
 * Ticks the hunger of all wild wolves every server tick, and every 60 seconds:
 *  - Logs wolf and prey population counts, warning when the prey ratio is low
 *  - Clears love mode of animals in overpopulated areas
 *  - Occasionally despawns wolves that have starved for long
 */
public class PopulationManager {

    private static final int POPULATION_CHECK_INTERVAL = 1200; // Every 60 seconds at 20 TPS
    private static final int WOLF_STARVATION_DESPAWN_TICKS = 12000; // Minimum wolf age before starvation despawn
    private static final float PREY_PER_WOLF_THRESHOLD = 2.0f; // Prey per wolf below which the ecosystem is stressed

    /**
     * The counter is static and shared by all levels. It wraps after about 2^31 ticks, and one
     * interval around the wrap is not 1200.
     */
    private static int tickCounter = 0;

    /**
     * Call this once; each call adds another tick callback, multiplying the hunger ticks.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The first population check runs at tick 1200, not tick 1.
            tickCounter++;

            // Track hunger for all wild wolves every tick
            server.method_3738().forEach(level -> {
                // This queries the whole horizontal extent between the level's height bounds, for
                // every level on every tick. Tamed wolves never have their hunger ticked.
                level.method_8390(class_1493.class,
                        new class_238(
                                -30_000_000, level.method_31607(), -30_000_000,
                                30_000_000, level.method_31600(), 30_000_000
                        ),
                        w -> !w.method_6181()
                ).forEach(HungerTracker::tickHunger);
            });

            // Population balance check every 60 seconds
            if (tickCounter % POPULATION_CHECK_INTERVAL == 0) {
                server.method_3738().forEach(PopulationManager::runPopulationCheck);
            }
        });

        LorroVanMod.LOGGER.info("[PopulationManager] Registered population balancing.");
    }

    private static void runPopulationCheck(class_3218 level) {
        class_238 worldAABB = new class_238(
                -30_000_000, level.method_31607(), -30_000_000,
                30_000_000, level.method_31600(), 30_000_000
        );

        // Count entity populations (note: these operations are expensive)
        List<class_1493> wolves = level.method_8390(class_1493.class, worldAABB, w -> !w.method_6181());
        List<class_1472> sheep = level.method_8390(class_1472.class, worldAABB, s -> true);
        List<class_1463> rabbits = level.method_8390(class_1463.class, worldAABB, r -> true);
        // Chickens are checked for overpopulation but are not counted in totalPrey.
        List<class_1428> chickens = level.method_8390(class_1428.class, worldAABB, c -> true);

        int totalPrey = sheep.size() + rabbits.size();
        int wolfCount = wolves.size();

        LorroVanMod.LOGGER.debug("[PopulationManager] Wolves: {}, Sheep: {}, Rabbits: {}, Chickens: {}",
                wolfCount, sheep.size(), rabbits.size(), chickens.size());

        // --- Overpopulation: Suppress breeding in dense areas ---
        suppressOverpopulation(level, sheep);
        suppressOverpopulation(level, rabbits);
        suppressOverpopulation(level, chickens);

        // --- Wolf Population Decline: log when the prey ratio is low ---
        if (wolfCount > 0 && totalPrey > 0) {
            float preyPerWolf = (float) totalPrey / wolfCount;
            if (preyPerWolf < PREY_PER_WOLF_THRESHOLD) {
                LorroVanMod.LOGGER.debug("[PopulationManager] Low prey ratio ({} prey/wolf). Ecosystem stressed.",
                        String.format("%.2f", preyPerWolf));
            }
        }

        // --- Starvation despawn: Very hungry wolves that have been starving long get cleaned up ---
        handleStarvingWolves(wolves);
    }

    private static <T extends class_1429> void suppressOverpopulation(
            class_3218 level, List<T> animals
    ) {
        int maxInRadius = LorroVanMod.MAX_SAME_SPECIES_IN_RADIUS;
        int radius = LorroVanMod.POPULATION_CHECK_RADIUS;

        for (T animal : animals) {
            class_238 searchBox = animal.method_5829()
                    .method_1009(radius, 16, radius);
            // The query uses the animal's runtime class, and the unchecked cast relies on that.
            // The count includes the animal itself, so 13 in the box exceeds 12.
            List<T> nearby = level.method_8390(
                    (Class<T>) animal.getClass(), searchBox, a -> a.method_5805()
            );

            // Each animal runs its own 64x16x64 query, so cost grows with the square of the herd
            // size.
            if (nearby.size() > maxInRadius) {
                // Suppress breeding by clearing any pending love mode
                if (animal.method_6479()) {
                    animal.method_6477();
                    LorroVanMod.LOGGER.debug("Suppressed breeding for {} (overpopulation: {} nearby)",
                            animal.getClass().getSimpleName(), nearby.size());
                }
            }
        }
    }

    private static void handleStarvingWolves(List<class_1493> wolves) {
        for (class_1493 wolf : wolves) {
            int hunger = HungerTracker.getHunger(wolf);
            // Wolves at 0 hunger that are older than the minimum age may despawn
            if (hunger == 0 && wolf.field_6012 > WOLF_STARVATION_DESPAWN_TICKS) {
                // Roll a small chance each check cycle
                if (wolf.method_59922().method_43057() < 0.1f) {
                    LorroVanMod.LOGGER.debug("Wolf despawning due to prolonged starvation (age: {})",
                            wolf.field_6012);
                    // The tracker entry is removed before method_31472 is called on the wolf.
                    HungerTracker.remove(wolf);
                    wolf.method_31472();
                }
            }
        }
    }
}

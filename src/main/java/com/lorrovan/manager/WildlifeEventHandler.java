package com.lorrovan.manager;

import com.lorrovan.LorroVanMod;
import com.lorrovan.util.HungerTracker;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1493;

/**
 * Central server-side event registry for Wildlife Dynamics.
 *
 * Registers entity hooks to:
 *  - Clean up HungerTracker data of unloaded wild wolves
 *  - Log wild wolves changing worlds
 *  - Provide a single registration point called from LorroVanMod.onInitialize()
 */
public class WildlifeEventHandler {

    public static void register() {
        // When an entity is removed from memory
        ServerEntityEvents.ENTITY_UNLOAD.register((entity, world) -> {
            // Tamed wolves are skipped, matching the wild-only filter used when ticking hunger.
            if (entity instanceof class_1493 wolf && !wolf.method_6181()) {
                // Remove from memory to avoid leaking wolf entries on long-running servers
                HungerTracker.remove(wolf);
                LorroVanMod.LOGGER.debug("Cleaned up HungerTracker for wolf {}",
                        wolf.method_5667());
            }
        });

        // Log wild wolves changing dimensions
        ServerEntityWorldChangeEvents.AFTER_ENTITY_CHANGE_WORLD.register(
                (originalEntity, newEntity, origin, destination) -> {
            // This tests newEntity, the instance in the destination world. It only logs; nothing
            // here touches HungerTracker.
            if (newEntity instanceof class_1493 wolf && !wolf.method_6181()) {
                LorroVanMod.LOGGER.debug("Wolf {} moved to new world, hunger state preserved.",
                        wolf.method_5667());
            }
        });

        LorroVanMod.LOGGER.info("[WildlifeEventHandler] Entity events registered.");
    }
}

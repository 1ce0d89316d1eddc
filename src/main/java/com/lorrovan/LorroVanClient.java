/*
 * Client entry point whose only work is logging one line at client startup.
 */
package com.lorrovan;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The annotation limits this class to the client environment.
 */
@Environment(EnvType.CLIENT)
public class LorroVanClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        LorroVanMod.LOGGER.info("[Wildlife Dynamics] Client initialized.");
    }
}

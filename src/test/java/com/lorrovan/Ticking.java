package com.lorrovan;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

final class Ticking {

    private Ticking() {
    }

    /** Ticks the server one tick at a time until the condition holds; fails when it still does not after maxTicks. */
    static void tickUntil(MinecraftServer server, BooleanSupplier condition, int maxTicks) {
        for (int tick = 0; tick < maxTicks; tick++) {
            if (condition.getAsBoolean()) return;
            server.tick(1);
        }
        if (!condition.getAsBoolean()) fail("not reached in " + maxTicks + " ticks");
    }
}

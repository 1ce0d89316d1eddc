package com.lorrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.lorrovan.util.HungerTracker;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1493;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void theModStartRegistersItsTickCallbackOnceAndItRunsOnEachServerTick() {
        MinecraftServer server = new MinecraftServer();
        class_1493 wolf = (class_1493) server.summon("wolf 0 64 0 age=599");
        server.tick(1);
        // one decay of 5 at age 600; a callback registered twice would have taken 10
        assertEquals(65, HungerTracker.getHunger(wolf));
    }

    @Test
    void aClientStartRunsTheClientEntrypoint() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            Loader.entrypoints("client");
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains("[Wildlife Dynamics] Client initialized."), log.toString());
    }
}

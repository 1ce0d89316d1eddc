package com.lorrovan;

import static com.lorrovan.Ticking.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.lorrovan.util.HungerTracker;

import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class EcosystemTest {

    private final MinecraftServer server = new MinecraftServer();

    private class_1493 wolf(String args) {
        return (class_1493) server.summon("wolf " + args);
    }

    /** Sheep in love standing a block apart in a row at the given z. */
    private List<class_1429> sheepInLove(int count, int z) {
        List<class_1429> herd = new ArrayList<>();
        for (int x = 0; x < count; x++) herd.add(server.summon("sheep " + x + " 64 " + z + " love"));
        return herd;
    }

    @Test
    void aWildWolfGetsHungrierEvery600TicksOfAgeAndFeedingFillsItButATamedOneIsNeverTicked() {
        class_1493 wild = wolf("0 64 0");
        class_1493 tamed = wolf("0 64 100 tamed");
        server.tick(599);
        assertEquals(70, HungerTracker.getHunger(wild));
        server.tick(1);
        assertEquals(65, HungerTracker.getHunger(wild));
        assertFalse(HungerTracker.isHungry(wild));
        server.tick(600);
        assertEquals(60, HungerTracker.getHunger(wild));
        assertTrue(HungerTracker.isHungry(wild));
        assertEquals(70, HungerTracker.getHunger(tamed));
        HungerTracker.feed(wild);
        assertEquals(100, HungerTracker.getHunger(wild));
    }

    @Test
    void theCheckEvery1200TicksClearsLoveModeWhereMoreThan12SheepStandTogether() {
        // a crowded herd's leaving love mode marks a check
        List<class_1429> marker = sheepInLove(13, 0);
        tickUntil(server, () -> !marker.get(0).method_6479(), 1200);
        List<class_1429> crowded = sheepInLove(13, 500);
        List<class_1429> twelve = sheepInLove(12, 1000);
        server.tick(1199);
        crowded.forEach(sheep -> assertTrue(sheep.method_6479()));
        server.tick(1);
        crowded.forEach(sheep -> assertFalse(sheep.method_6479()));
        twelve.forEach(sheep -> assertTrue(sheep.method_6479()));
    }

    @Test
    void wolvesStarvedToZeroDespawnOnlyOnceOlderThan12000Ticks() {
        class_1493 old = wolf("0 64 0 age=12000");
        class_1493 young = wolf("0 64 500");
        // 14 decays of 5 starve both by 8400 ticks; the young one reaches 11000 ticks of age
        server.tick(11000);
        assertEquals(0, HungerTracker.getHunger(young));
        assertTrue(young.method_5805());
        tickUntil(server, () -> !old.method_5805(), 48000);
    }

    @Test
    void unloadingAWildWolfDropsItsHungerEntry() {
        class_1493 wolf = wolf("0 64 0");
        HungerTracker.feed(wolf);
        server.execute("unload " + wolf.id);
        assertEquals(70, HungerTracker.getHunger(wolf));
    }
}

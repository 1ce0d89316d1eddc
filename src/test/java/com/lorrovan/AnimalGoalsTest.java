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

class AnimalGoalsTest {

    private final MinecraftServer server = new MinecraftServer();

    /** Wild wolves made hungry by age: from 599, two decays by age 1200 take them from 70 to 60. */
    private List<class_1493> hungryWolves(String... positions) {
        List<class_1493> wolves = new ArrayList<>();
        for (String position : positions) wolves.add((class_1493) server.summon("wolf " + position + " age=599"));
        server.tick(601);
        wolves.forEach(wolf -> assertTrue(HungerTracker.isHungry(wolf)));
        return wolves;
    }

    private class_1493 hungryWolf(String position) {
        return hungryWolves(position).get(0);
    }

    @Test
    void sheepFleeAWildWolfUntilBeyond18BlocksNudgingTheHerdAndLambsRunFaster() {
        server.summon("wolf 0 64 0");
        class_1429 sheep = server.summon("sheep 5 64 0");
        class_1429 lamb = server.summon("sheep -5 64 0 baby");
        class_1429 herdMember = server.summon("sheep 25 64 0");
        server.tick(10);
        double sheepRun = sheep.method_23317() - 5;
        assertTrue(sheepRun > 2 && -5 - lamb.method_23317() > sheepRun);
        server.tick(200);
        double stoppedAt = sheep.method_23317();
        assertTrue(stoppedAt > 18 && stoppedAt < 20, "stopped at " + stoppedAt);
        server.tick(20);
        assertEquals(stoppedAt, sheep.method_23317());
        // out of the wolf's reach itself, it was moved on when the fleeing sheep came within 12 blocks
        assertTrue(herdMember.method_23317() > 25);
    }

    @Test
    void aTamedWolfIsNoThreat() {
        server.summon("wolf 0 64 0 tamed");
        class_1429 sheep = server.summon("sheep 5 64 0");
        server.tick(20);
        assertEquals(5, sheep.method_23317());
    }

    @Test
    void atNightAFoxStalksThenChargesAndKillsAChicken() {
        server.execute("time 15000");
        class_1429 fox = server.summon("fox 0 64 0");
        class_1429 chicken = server.summon("chicken 8 64 0");
        server.tick(10);
        double stalked = fox.method_23317();
        server.tick(60);
        double charged = -fox.method_23317();
        server.tick(10);
        charged += fox.method_23317();
        assertTrue(stalked > 0 && charged > 2 * stalked, stalked + " then " + charged);
        tickUntil(server, () -> !chicken.method_5805(), 200);
    }

    @Test
    void noRaidByDay() {
        server.execute("time 1000");
        class_1429 fox = server.summon("fox 0 64 0");
        class_1429 chicken = server.summon("chicken 8 64 0");
        server.tick(100);
        assertEquals(0, fox.method_23317());
        assertTrue(chicken.method_5805());
    }

    @Test
    void hungryWildWolvesKillASheepAndTheKillFeedsTheKillerAndTheWolvesBesideIt() {
        List<class_1493> pack = hungryWolves("0 64 0", "1 64 0");
        server.execute("time 1000");
        class_1429 sheep = server.summon("sheep 6 64 0");
        tickUntil(server, () -> !sheep.method_5805(), 200);
        pack.forEach(wolf -> assertEquals(100, HungerTracker.getHunger(wolf)));
    }

    @Test
    void aHungryWolfRunsDownASheepFoundBeyond16Blocks() {
        hungryWolf("0 64 0");
        server.execute("time 1000");
        class_1429 sheep = server.summon("sheep 20 64 0");
        tickUntil(server, () -> !sheep.method_5805(), 400);
    }

    @Test
    void afterAKillTheWolfWaits200TicksBeforeHuntingAgain() {
        class_1493 wolf = hungryWolf("0 64 0");
        server.execute("time 1000");
        class_1429 sheep = server.summon("sheep 4 64 0");
        tickUntil(server, () -> !sheep.method_5805(), 200);
        // hungry again at once: eight decays take the fed 100 to 60
        for (int decay = 1; decay <= 8; decay++) {
            wolf.field_6012 = 600 * decay;
            HungerTracker.tickHunger(wolf);
        }
        server.summon("sheep " + (wolf.method_23317() + 6) + " 64 0");
        double x = wolf.method_23317();
        server.tick(190);
        assertEquals(x, wolf.method_23317());
        server.tick(20);
        assertTrue(wolf.method_23317() > x);
    }

    @Test
    void noHuntWhenNotHungryOrOutsideHuntingHours() {
        class_1493 hungry = hungryWolf("0 64 0");
        class_1493 fed = (class_1493) server.summon("wolf 0 64 100");
        server.execute("time 8000");
        server.summon("sheep 4 64 0");
        server.tick(20);
        assertEquals(0, hungry.method_23317());
        server.execute("time 1000");
        server.summon("sheep 4 64 100");
        server.tick(20);
        assertEquals(0, fed.method_23317());
    }

    @Test
    void fleeingPreyTakesTheWaterOnItsFleeLineAndTheWolfGivesUpThere() {
        class_1493 wolf = hungryWolf("0 64 0");
        server.execute("time 1000");
        for (int x = 4; x <= 30; x++) server.execute("water " + x + " 64 0");
        class_1429 sheep = server.summon("sheep 3 64 0");
        server.tick(200);
        assertTrue(sheep.method_5805());
        assertTrue(sheep.method_5799());
        assertFalse(wolf.method_5799());
    }
}

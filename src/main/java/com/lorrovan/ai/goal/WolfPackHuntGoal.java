package com.lorrovan.ai.goal;

import com.lorrovan.LorroVanMod;
import com.lorrovan.util.HungerTracker;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * Implements coordinated pack hunting behavior for wolves.
 *
 * When a hungry wild wolf detects prey animals (sheep, rabbits) within hunt range
 * at a good hunting time:
 *  1. Chooses the closest prey as the single target
 *  2. Rallies nearby hungry wild wolves to the same target
 *  3. Non-lead wolves flank/surround rather than chasing directly
 *  4. Once prey is killed, the wolf and nearby wolves are fed (HungerTracker integration)
 */
public class WolfPackHuntGoal extends class_1352 {

    private final class_1493 wolf;
    private class_1429 targetPrey;
    private int huntCooldown;
    private boolean isLeadWolf;

    // Cooldown between hunts to prevent continuous wolf packs chasing animals
    private static final int HUNT_COOLDOWN_MAX = 200; // 10 seconds

    public WolfPackHuntGoal(class_1493 wolf) {
        this.wolf = wolf;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Only hunt if the wolf is wild (not tamed) and hungry
        if (wolf.method_6181()) return false;
        // The cooldown drops by one per method_6264 call, so its length is counted in calls, not
        // guaranteed ticks.
        if (huntCooldown > 0) { huntCooldown--; return false; }

        // Check if this wolf is hungry enough (delegated to HungerTracker)
        if (!HungerTracker.isHungry(wolf)) return false;

        // Hunt only during the morning and the first half of the night
        long timeOfDay = wolf.method_37908().method_8532() % 24000;
        boolean isGoodHuntTime = timeOfDay < 6000 || (timeOfDay > 12000 && timeOfDay < 18000);
        if (!isGoodHuntTime) return false;

        // method_6269 searches again. If that search finds nothing, targetPrey stays null and
        // method_6266 ends the goal.
        return findPrey().isPresent();
    }

    @Override
    public boolean method_6266() {
        if (targetPrey == null || !targetPrey.method_5805()) return false;
        if (wolf.method_6181()) return false;
        // Give up if prey escaped to water and wolf isn't in water
        if (targetPrey.method_5799() && !wolf.method_5799()) {
            LorroVanMod.LOGGER.debug("Wolf gave up chase - prey in water");
            return false;
        }
        // Compares squared distance: the chase goes on within the hunt range that findPrey searches.
        return wolf.method_5858(targetPrey) < LorroVanMod.WOLF_PACK_HUNT_RANGE * LorroVanMod.WOLF_PACK_HUNT_RANGE;
    }

    @Override
    public void method_6269() {
        Optional<class_1429> prey = findPrey();
        if (prey.isEmpty()) return;

        targetPrey = prey.get();
        isLeadWolf = wolf.method_5968() != targetPrey; // First wolf to detect takes the lead; rallied ones flank

        // Call other nearby hungry wolves to join (the "alert" behavior)
        rallyPackMembers(targetPrey);

        LorroVanMod.LOGGER.debug("Wolf pack hunt started on: {}", targetPrey.getClass().getSimpleName());
    }

    @Override
    public void method_6268() {
        if (targetPrey == null) return;

        wolf.method_5988().method_6226(targetPrey, 30.0F, 30.0F);
        double distSq = wolf.method_5858(targetPrey);

        // Compares squared distance: 4.0 = 2 * 2.
        if (distSq > 4.0) { // > 2 blocks away
            if (isLeadWolf) {
                // Lead wolf charges directly
                wolf.method_5942().method_6335(targetPrey, 1.5);
            } else {
                // Supporting wolves flank to offset position (avoids all wolves
                // converging on the same spot and tripping over each other)
                double offsetX = (wolf.method_59922().method_43058() - 0.5) * 4;
                double offsetZ = (wolf.method_59922().method_43058() - 0.5) * 4;
                wolf.method_5942().method_6337(
                        targetPrey.method_23317() + offsetX,
                        targetPrey.method_23318(),
                        targetPrey.method_23321() + offsetZ,
                        1.3 // Slightly slower - hang back, don't steal the kill
                );
            }
        } else {
            // Close enough to attack
            wolf.method_6121(targetPrey);
            // Feeding happens only when this wolf's attack left the prey dead. Kills made by
            // others feed nobody here.
            if (!targetPrey.method_5805()) {
                // Kill confirmed - feed this wolf and nearby pack
                HungerTracker.feed(wolf);
                feedNearbyPackMembers();
                // method_6270 keeps this longer wait after a kill.
                huntCooldown = HUNT_COOLDOWN_MAX;
                targetPrey = null;
            }
        }
    }

    @Override
    public void method_6270() {
        targetPrey = null;
        wolf.method_5942().method_6340();
        huntCooldown = Math.max(huntCooldown, 100); // Short cooldown on failed hunts too
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    /** Finds the closest valid prey within hunt range */
    private Optional<class_1429> findPrey() {
        double range = LorroVanMod.WOLF_PACK_HUNT_RANGE;
        // The search reaches 24 blocks horizontally and 8 vertically.
        class_238 searchBox = wolf.method_5829().method_1009(range, 8.0, range);

        List<class_1429> nearbyPrey = wolf.method_37908().method_8390(
                class_1429.class,
                searchBox,
                entity -> {
                    // Only hunt adult sheep and rabbits
                    boolean isHuntable = entity instanceof class_1472 ||
                                        entity instanceof class_1463;
                    // Babies are excluded, along with anything outside the two huntable classes.
                    return isHuntable && entity.method_5805() && !entity.method_6109();
                }
        );

        if (nearbyPrey.isEmpty()) return Optional.empty();

        // Choose the closest prey to avoid wolves spreading too far
        return nearbyPrey.stream()
                .min((a, b) -> Double.compare(wolf.method_5858(a), wolf.method_5858(b)));
    }

    /** Alerts nearby wolf pack members to this prey location */
    private void rallyPackMembers(class_1429 prey) {
        // On any level that is not a class_3218, no wolves are rallied.
        if (!(wolf.method_37908() instanceof class_3218)) return;
        double radius = LorroVanMod.WOLF_PACK_ALERT_RADIUS;
        class_238 alertBox = wolf.method_5829().method_1009(radius, radius * 0.5, radius);

        List<class_1493> packMembers = wolf.method_37908().method_8390(
                class_1493.class, alertBox,
                w -> w != wolf && !w.method_6181() && HungerTracker.isHungry(w)
        );

        for (class_1493 packMember : packMembers) {
            // Wolves whose method_5968 already returns something keep that target.
            if (packMember.method_5968() == null) {
                // Direct pack members to join the hunt
                packMember.method_5980(prey);
                LorroVanMod.LOGGER.debug("Wolf rallied to pack hunt");
            }
        }
    }

    /** Feeds all nearby wild wolves after a successful kill */
    private void feedNearbyPackMembers() {
        // The box also contains the killing wolf, so it gets a second feed call after the one in
        // method_6268.
        class_238 feedBox = wolf.method_5829().method_1009(8, 4, 8);
        if (!(wolf.method_37908() instanceof class_3218)) return;
        wolf.method_37908().method_8390(class_1493.class, feedBox, w -> !w.method_6181())
                .forEach(HungerTracker::feed);
    }
}

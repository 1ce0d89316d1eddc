/*
 * Adds a night-time hunt to class_4019 by registering FoxNightRaidGoal at priority 2 after
 * method_5959 runs. The goal starts when the world time falls in its night window and a live
 * class_1428 or class_1463 is nearby. It then chases the nearest one slowly for up to 60 ticks,
 * speeds up, and calls method_6121 at close range. It stops once the target dies or drifts too far
 * away.
 */
package com.lorrovan.mixin;

import com.lorrovan.LorroVanMod;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1352;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1463;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_4019;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4019.class)
public abstract class FoxEntityMixin extends class_1429 {

    protected FoxEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "method_5959", at = @At("TAIL"))
    private void lorroVan_injectNightRaidGoal(CallbackInfo ci) {
        class_4019 self = (class_4019)(Object) this;
        field_6201.method_6277(2, new FoxNightRaidGoal(self));
    }

    /**
     * Foxes become more aggressive at night and will hunt chickens and rabbits.
     */
    private static class FoxNightRaidGoal extends class_1352 {

        private final class_4019 fox;
        private class_1429 target;
        private int stalkTicks;

        /**
         * After this many slow ticks the goal switches to the fast chase, even while the target is
         * still far off.
         */
        private static final int STALK_DURATION = 60;

        FoxNightRaidGoal(class_4019 fox) {
            this.fox = fox;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Only active at night (ticks 13000–23000)
            long time = fox.method_37908().method_8532() % 24000;
            // Both bounds are exclusive, so a time of 37000 gives 13000 and counts as day.
            boolean isNight = time > 13000 && time < 23000;
            if (!isNight) return false;

            return findPrey().isPresent();
        }

        @Override
        public boolean method_6266() {
            return target != null && target.method_5805()
                    && fox.method_5858(target) < 15.0 * 15.0;
        }

        @Override
        public void method_6269() {
            // Can still be null if the prey vanished after method_6264; method_6268 then returns
            // early and method_6266 ends the goal.
            target = findPrey().orElse(null);
            stalkTicks = 0;
        }

        @Override
        public void method_6268() {
            if (target == null) return;
            fox.method_5988().method_6226(target, 30f, 30f);
            double distSq = fox.method_5858(target);

            // stalkTicks never resets here, so after 60 ticks the fast branch holds for the rest
            // of this run; before that, a distSq of 25 or less also selects it.
            if (stalkTicks < STALK_DURATION && distSq > 5.0 * 5.0) {
                fox.method_5942().method_6335(target, 0.8); // stalk slowly
                stalkTicks++;
            } else {
                // Ambush!
                fox.method_5942().method_6335(target, 1.8);
                if (distSq < 2.0 * 2.0) {
                    fox.method_6121(target);
                }
            }
        }

        @Override
        public void method_6270() {
            target = null;
            fox.method_5942().method_6340();
        }

        private Optional<class_1429> findPrey() {
            double range = LorroVanMod.FOX_RAID_RANGE;
            // The box grows by FOX_RAID_RANGE horizontally but only by 6 vertically.
            class_238 box = fox.method_5829().method_1009(range, 6, range);
            List<class_1429> prey = fox.method_37908().method_8390(
                    class_1429.class, box,
                    e -> (e instanceof class_1428 || e instanceof class_1463) && e.method_5805()
            );
            // An empty list yields an empty Optional, which makes method_6264 return false.
            return prey.stream().min((a, b) -> Double.compare(
                    fox.method_5858(a),
                    fox.method_5858(b)
            ));
        }
    }
}

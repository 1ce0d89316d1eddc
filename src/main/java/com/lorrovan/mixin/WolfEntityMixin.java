/*
 * Registers a WolfPackHuntGoal at priority 3 on class_1493 through the helper addPackHuntGoal,
 * after the rest of method_5959 has run. It also declares a public method_48926 that returns the
 * superclass method_37908 result as a class_1924.
 */
package com.lorrovan.mixin;

import com.lorrovan.ai.goal.WolfPackHuntGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1493;
import net.minecraft.class_1924;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// ─────────────────────────────────────────────────────────────────────────────
// WolfEntityMixin — injects WolfPackHuntGoal (pack behaviour)
// ─────────────────────────────────────────────────────────────────────────────

@Mixin(class_1493.class)
public abstract class WolfEntityMixin extends class_1321 {

    protected WolfEntityMixin(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Injecting at TAIL places this registration after everything method_5959 itself adds, whereas
     * the prey mixins inject at HEAD.
     */
    @Inject(method = "method_5959", at = @At("TAIL"))
    private void lorroVan_injectPackHuntGoal(CallbackInfo ci) {
        class_1493 self = (class_1493)(Object) this;
        addPackHuntGoal(self);
    }

    private void addPackHuntGoal(class_1493 self) {
        field_6201.method_6277(3, new WolfPackHuntGoal(self));
    }

    // Returns the entity's world
    public class_1924 method_48926() {
        return super.method_37908();
    }
}

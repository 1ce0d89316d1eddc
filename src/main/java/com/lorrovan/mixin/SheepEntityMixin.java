/*
 * Adds a PreyFleeGoal at priority 1 to class_1472 at the head of method_5959. It passes only
 * class_1493, unlike the class_1428 and class_1463 mixins, which pass two classes each.
 */
package com.lorrovan.mixin;

import com.lorrovan.ai.goal.PreyFleeGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// ─────────────────────────────────────────────────────────────────────────────
// SheepEntityMixin — injects PreyFleeGoal (shared for all prey types)
// ─────────────────────────────────────────────────────────────────────────────

@Mixin(class_1472.class)
public abstract class SheepEntityMixin extends class_1429 {

    /**
     * Present so the mixin class compiles as a subclass of class_1429.
     */
    protected SheepEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "method_5959", at = @At("HEAD"))
    private void lorroVan_injectFleeGoal(CallbackInfo ci) {
        class_1472 self = (class_1472)(Object) this;
        field_6201.method_6277(1, new PreyFleeGoal(self, class_1493.class));
    }
}

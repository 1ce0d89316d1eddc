/*
 * Adds a PreyFleeGoal at priority 1 to class_1428 at the head of method_5959, giving it the entity
 * plus class_4019 and class_1493.
 */
package com.lorrovan.mixin;

import com.lorrovan.ai.goal.PreyFleeGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.class_1937;
import net.minecraft.class_4019;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1428.class)
public abstract class ChickenEntityMixin extends class_1429 {

    protected ChickenEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "method_5959", at = @At("HEAD"))
    private void lorroVan_injectFleeGoal(CallbackInfo ci) {
        // The cast goes through Object because the mixin class does not extend class_1428 at
        // compile time, while at runtime this is the target instance.
        class_1428 self = (class_1428)(Object) this;
        field_6201.method_6277(1, new PreyFleeGoal(self, class_4019.class, class_1493.class));
    }
}

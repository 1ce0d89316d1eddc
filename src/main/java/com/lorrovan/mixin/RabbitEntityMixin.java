/*
 * Adds a PreyFleeGoal at priority 1 to class_1463 at the head of method_5959, handing it the
 * entity plus class_1493 and class_4019. This mirrors the class_1428 mixin, with those two classes
 * listed in the opposite order.
 */
package com.lorrovan.mixin;

import com.lorrovan.ai.goal.PreyFleeGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1463;
import net.minecraft.class_1493;
import net.minecraft.class_1937;
import net.minecraft.class_4019;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1463.class)
public abstract class RabbitEntityMixin extends class_1429 {

    protected RabbitEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "method_5959", at = @At("HEAD"))
    private void lorroVan_injectFleeGoal(CallbackInfo ci) {
        class_1463 self = (class_1463)(Object) this;
        field_6201.method_6277(1, new PreyFleeGoal(self, class_1493.class, class_4019.class));
    }
}

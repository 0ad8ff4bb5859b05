/*
 * Keeps entities whose UUID is in ExterminationRegistry out of saved data by cutting off two
 * Entity save methods at their head. saveAsPassenger reports false, and saveWithoutId hands back
 * the given compound unchanged.
 */
package com.example.mysticalevenmoretier.mixin;

import com.example.mysticalevenmoretier.util.ExterminationRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntitySaveMixin {
    @Inject(method = "saveAsPassenger", at = @At("HEAD"), cancellable = true)
    private void onSaveAsPassenger(CompoundTag compound, CallbackInfoReturnable<Boolean> cir) {
        // The mixin is applied onto Entity, so this double cast reaches the entity the hook runs
        // inside.
        Entity entity = (Entity) (Object) this;
        if (ExterminationRegistry.isEradicated(entity.getUUID())) {
            // Setting the return value cancels the rest of the method, so no passenger data is
            // written.
            cir.setReturnValue(false);
        }
    }

    /**
     * Returns the compound untouched at the head, so nothing is written into it for a marked entity.
     */
    @Inject(method = "saveWithoutId", at = @At("HEAD"), cancellable = true)
    private void onSaveWithoutId(CompoundTag compound, CallbackInfoReturnable<CompoundTag> cir) {
        Entity entity = (Entity) (Object) this;
        if (ExterminationRegistry.isEradicated(entity.getUUID())) {
            cir.setReturnValue(compound);
        }
    }
}

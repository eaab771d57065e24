/*
 * Brackets each call to StaticAnimation's begin with AnimationRenderContext: the entity patch
 * passed to begin is stored at the start and cleared at the end, so code running inside begin can
 * read which entity is starting the animation.
 */
package lannerix.sl.epicfight.mixins.client;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lannerix.sl.epicfight.capability.AnimationRenderContext;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(value = StaticAnimation.class)
public class StaticAnimationMixinClient {
    @Inject(
            method = "begin",
            at = @At("HEAD"),
            remap = false
    )
    private void captureAnimationContext(LivingEntityPatch<?> entitypatch, CallbackInfo ci) {
        AnimationRenderContext.setCurrentEntityPatch(entitypatch);
    }

    /**
     * Fires at each return instruction of begin, so the stored patch is cleared before control
     * goes back to the caller.
     */
    @Inject(
            method = "begin",
            at = @At("RETURN"),
            remap = false
    )
    private void releaseAnimationContext(LivingEntityPatch<?> entitypatch, CallbackInfo ci) {
        AnimationRenderContext.clear();
    }
}

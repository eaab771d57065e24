package lannerix.sl.epicfight.capability;

import javax.annotation.Nullable;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * The entity patch whose StaticAnimation.begin is running, set and cleared around that call by
 * StaticAnimationMixinClient.
 */
public class AnimationRenderContext {
    @Nullable
    private static LivingEntityPatch<?> currentEntityPatch;

    public static void setCurrentEntityPatch(LivingEntityPatch<?> entityPatch) {
        currentEntityPatch = entityPatch;
    }

    /**
     * Null outside StaticAnimation.begin.
     */
    @Nullable
    public static LivingEntityPatch<?> getCurrentEntityPatch() {
        return currentEntityPatch;
    }

    public static void clear() {
        currentEntityPatch = null;
    }
}

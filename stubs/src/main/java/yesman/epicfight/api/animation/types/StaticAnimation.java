// Stand-in for Epic Fight's StaticAnimation: an animation registered under a name, whose data comes
// from a resource location.
package yesman.epicfight.api.animation.types;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class StaticAnimation extends DynamicAnimation {
    protected final AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor;
    private ResourceLocation resourceLocation;

    public StaticAnimation(AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor) {
        this.accessor = accessor;
        this.resourceLocation = accessor.registryName();
    }

    /** Starts this animation on the entity: its animation player now plays it from the beginning. */
    public void begin(LivingEntityPatch<?> entitypatch) {
        entitypatch.getServerAnimator().animationPlayer.setPlayAnimation(this.accessor);
    }

    public void setResourceLocation(String namespace, String path) {
        this.resourceLocation = ResourceLocation.fromNamespaceAndPath(namespace, path);
    }

    /** Stand-in: where the animation's data is read from. */
    public ResourceLocation getResourceLocation() {
        return resourceLocation;
    }
}

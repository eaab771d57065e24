/*
 * Callers cast an AnimationManager instance to this interface to read its three maps: by name, by
 * numeric id, and from accessor to loaded animation. Each getter returns the manager's own map
 * object, so any change made through it affects the manager directly.
 */
package lannerix.sl.epicfight.mixins;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Exposes the internal animation maps of AnimationManager.
 */
@Mixin(AnimationManager.class)
public interface AnimationManagerAccessor {
    @Accessor("animationByName")
    Map<ResourceLocation, AnimationManager.AnimationAccessor<? extends StaticAnimation>> getAnimationByName();

    @Accessor("animationById")
    Map<Integer, AnimationManager.AnimationAccessor<? extends StaticAnimation>> getAnimationById();

    @Accessor("animations")
    Map<AnimationManager.AnimationAccessor<? extends StaticAnimation>, StaticAnimation> getAnimations();
}

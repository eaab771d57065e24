/*
 * Mixin interface that exposes AnimationAccessorImpl's static create factory and its onLoad field
 * to outside code. Mixin supplies both bodies when it is applied.
 */
package lannerix.sl.epicfight.mixins;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;

@Mixin(AnimationManager.AnimationAccessorImpl.class)
public interface AnimationAccessorImplInvoker {
    @Invoker("create")
    static <A extends StaticAnimation> AnimationManager.AnimationAccessor<A> invokeCreate( ResourceLocation registryName, int id, boolean inRegistry, Function<AnimationManager.AnimationAccessor<A>, A> onLoad) {
        // This body is replaced by the generated invoker, so the throw can only run if the mixin
        // was not applied.
        throw new AssertionError();
    }

    /**
     * The type parameter is chosen at each call site, so the returned function is cast without a
     * check.
     */
    @Accessor("onLoad")
    <A extends StaticAnimation>Function<AnimationManager.AnimationAccessor<A>, A> getOnLoad();
}

// Stand-in for Epic Fight's AnimationManager: the animations registered by name and by id.
package yesman.epicfight.api.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationManager {
    private static final AnimationManager INSTANCE = new AnimationManager();

    private final Map<ResourceLocation, AnimationAccessor<? extends StaticAnimation>> animationByName = new HashMap<>();
    private final Map<Integer, AnimationAccessor<? extends StaticAnimation>> animationById = new HashMap<>();
    private final Map<AnimationAccessor<? extends StaticAnimation>, StaticAnimation> animations = new HashMap<>();

    public static AnimationManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static <A extends StaticAnimation> AnimationAccessor<A> byKey(ResourceLocation registryName) {
        return (AnimationAccessor<A>) INSTANCE.animationByName.get(registryName);
    }

    /**
     * Stand-in for Epic Fight's animation loading: registers an animation under the next id (ids run
     * from 1) and loads it.
     */
    public <A extends StaticAnimation> AnimationAccessor<A> register(ResourceLocation registryName, Function<AnimationAccessor<A>, A> onLoad) {
        int id = animations.size() + 1;
        AnimationAccessor<A> accessor = AnimationAccessorImpl.create(registryName, id, true, onLoad);
        animationByName.put(registryName, accessor);
        animationById.put(id, accessor);
        animations.put(accessor, accessor.get());
        return accessor;
    }

    public interface AnimationAccessor<A extends DynamicAnimation> extends AssetAccessor<A> {
        int id();
    }

    public static class AnimationAccessorImpl<A extends StaticAnimation> implements AnimationAccessor<A> {
        private final ResourceLocation registryName;
        private final int id;
        private final Function<AnimationAccessor<A>, A> onLoad;
        private A animation;

        private AnimationAccessorImpl(ResourceLocation registryName, int id, Function<AnimationAccessor<A>, A> onLoad) {
            this.registryName = registryName;
            this.id = id;
            this.onLoad = onLoad;
        }

        /** inRegistry tells Epic Fight the accessor is held by the manager; the stand-in keeps nothing for it. */
        private static <A extends StaticAnimation> AnimationAccessor<A> create(ResourceLocation registryName, int id, boolean inRegistry, Function<AnimationAccessor<A>, A> onLoad) {
            return new AnimationAccessorImpl<>(registryName, id, onLoad);
        }

        /** Loads the animation through onLoad on first use. */
        @Override
        public A get() {
            if (animation == null) {
                animation = onLoad.apply(this);
            }
            return animation;
        }

        @Override
        public ResourceLocation registryName() {
            return registryName;
        }

        @Override
        public int id() {
            return id;
        }

        @Override
        public String toString() {
            return registryName.toString();
        }
    }
}

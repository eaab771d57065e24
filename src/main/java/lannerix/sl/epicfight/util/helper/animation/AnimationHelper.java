package lannerix.sl.epicfight.util.helper.animation;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationHelper {

    /**
     * The cast changes only the generic type. The same accessor object is returned, and nothing
     * checks that its animation really is an AttackAnimation. javac allows the cast only by way of
     * the wildcard type.
     */
    @SuppressWarnings("unchecked")
    public static AnimationManager.AnimationAccessor<? extends AttackAnimation> getAttackAnimationAccessor(AnimationManager.AnimationAccessor<StaticAnimation> animationKey) {
        return (AnimationManager.AnimationAccessor<? extends AttackAnimation>) (AnimationManager.AnimationAccessor<?>) animationKey;
    }

    @SuppressWarnings("unchecked")
    public static AnimationManager.AnimationAccessor<? extends StaticAnimation> getStaticAnimationAccessor(AnimationManager.AnimationAccessor<StaticAnimation> animationKey) {
        return (AnimationManager.AnimationAccessor<? extends StaticAnimation>) animationKey;
    }




}

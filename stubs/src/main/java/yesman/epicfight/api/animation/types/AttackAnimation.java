// Stand-in for Epic Fight's AttackAnimation: an animation that attacks.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;

public class AttackAnimation extends StaticAnimation {
    public AttackAnimation(AnimationManager.AnimationAccessor<? extends AttackAnimation> accessor) {
        super(accessor);
    }
}

// Stand-in for Epic Fight's ServerAnimator: the animator that plays an entity's animation.
package yesman.epicfight.api.animation;

public class ServerAnimator extends Animator {
    public final AnimationPlayer animationPlayer = new AnimationPlayer();
}

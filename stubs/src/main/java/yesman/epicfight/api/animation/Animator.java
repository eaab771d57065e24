// Stand-in for Epic Fight's Animator: gives an entity's pose at a moment.
package yesman.epicfight.api.animation;

public class Animator {
    /** The stand-in has no joint animation: every pose is the bind pose. */
    public Pose getPose(float partialTicks) {
        return new Pose();
    }
}

// Stand-in for Epic Fight's Pose: joint transforms at a moment; empty here, so every joint is in its bind position.
package yesman.epicfight.api.animation;

public class Pose {
}

// Stand-in for Epic Fight's LivingMotions: what an entity's body is doing.
package yesman.epicfight.api.animation;

public enum LivingMotions {
    IDLE, WALK, RUN
}

// Stand-in for Epic Fight's DynamicAnimation: the base of all animations.
package yesman.epicfight.api.animation.types;

public abstract class DynamicAnimation {
}

// Stand-in for Epic Fight's AnimationPlayer: the animation an entity is playing and how far into it.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationPlayer {
    private AssetAccessor<? extends DynamicAnimation> animation;
    private float elapsedTime;

    public AssetAccessor<? extends DynamicAnimation> getAnimation() {
        return animation;
    }

    public float getElapsedTime() {
        return elapsedTime;
    }

    /** Stand-in: plays the animation from its start. */
    public void setPlayAnimation(AssetAccessor<? extends DynamicAnimation> animation) {
        this.animation = animation;
        this.elapsedTime = 0.0F;
    }
}

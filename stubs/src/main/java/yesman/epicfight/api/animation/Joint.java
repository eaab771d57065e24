// Stand-in for Epic Fight's Joint: a named bone of an armature with its transform in model space.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Joint {
    private final String name;
    private final OpenMatrix4f bindTransform;

    public Joint(String name, OpenMatrix4f bindTransform) {
        this.name = name;
        this.bindTransform = bindTransform;
    }

    public String getName() {
        return name;
    }

    /** Stand-in: joint space to model space in the bind pose (a fresh copy). */
    public OpenMatrix4f getBindTransform() {
        return new OpenMatrix4f(bindTransform);
    }
}

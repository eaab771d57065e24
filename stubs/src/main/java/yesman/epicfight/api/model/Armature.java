// Stand-in for Epic Fight's Armature: the joints of a model.
package yesman.epicfight.api.model;

import java.util.LinkedHashMap;
import java.util.Map;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Armature {
    private final Map<String, Joint> joints = new LinkedHashMap<>();

    public Armature(Joint... joints) {
        for (Joint joint : joints) {
            this.joints.put(joint.getName(), joint);
        }
    }

    /** Null when the armature has no joint of that name. */
    public Joint searchJointByName(String name) {
        return joints.get(name);
    }

    /** A fresh matrix from joint space to model space; the stand-in's poses hold no joint changes. */
    public OpenMatrix4f getBindedTransformFor(Pose pose, Joint joint) {
        return joint.getBindTransform();
    }
}

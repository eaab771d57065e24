/*
 * Converts a local offset attached to an armature joint into world coordinates. Both methods
 * sample the pose at a partial time and build a model-to-world matrix from the entity position, a
 * 180 degree turn about Y and the patch's model matrix. They then combine it with the joint's
 * posed transform and apply that to the offset. They differ only in where the entity position
 * comes from.
 */
package lannerix.sl.epicfight.model;

import net.minecraft.world.phys.Vec3;

import lannerix.sl.library.annotations.LegacyFunction;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class JointModelCordReader {
    /**
     * Here the entity position is interpolated with getPosition(time), so time acts as the partial
     * tick for position, pose and model matrix alike.
     */
    @LegacyFunction(since = "1.2.3")
    public static Vec3 getModelWorldPosition(LivingEntityPatch<?> entityPatch, Joint joint, float time,  Vec3 localOffset) {
        Pose pose = entityPatch.getAnimator().getPose(time);
        Vec3 entityPos = entityPatch.getOriginal().getPosition(time);

        // Translation to the entity, then the 180 degree Y flip, then the patch's own model matrix
        // for this time.
        OpenMatrix4f modelMatrix = OpenMatrix4f.createTranslation((float)entityPos.x, (float)entityPos.y, (float)entityPos.z)
                .mulBack(OpenMatrix4f.createRotatorDeg(180.0F, Vec3f.Y_AXIS)
                        .mulBack(entityPatch.getModelMatrix(time)));

        // The joint's posed transform combined with the model matrix through mulFront gives a
        // joint-to-world matrix, which then maps the offset.
        OpenMatrix4f jointMatrix = entityPatch.getArmature().getBindedTransformFor(pose, joint)
                .mulFront(modelMatrix);

        return OpenMatrix4f.transform(jointMatrix, localOffset);
    }

    public static Vec3 getJoinWorldCoords(LivingEntityPatch<?> entityPatch, Joint joint, float poseTime, Vec3 localOffset) {
        Pose pose = entityPatch.getAnimator().getPose(poseTime);
        // Uses the entity's current position; only the pose and model matrix follow poseTime.
        Vec3 entityPos = entityPatch.getOriginal().position();

        OpenMatrix4f modelMatrix = OpenMatrix4f.createTranslation(
                        (float)entityPos.x, (float)entityPos.y, (float)entityPos.z)
                .mulBack(OpenMatrix4f.createRotatorDeg(180.0F, Vec3f.Y_AXIS)
                        .mulBack(entityPatch.getModelMatrix(poseTime)));

        OpenMatrix4f jointMatrix = entityPatch.getArmature().getBindedTransformFor(pose, joint)
                .mulFront(modelMatrix);

        return OpenMatrix4f.transform(jointMatrix, localOffset);
    }

}

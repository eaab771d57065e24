/*
 * Emits particles at offsets around a named joint, sampled at five points across a partial tick so
 * a moving joint leaves a trail. Each sample rebuilds the joint-to-world matrix the same way as
 * JointModelCordReader, then rolls per offset whether to spawn. Nothing happens if the entity is
 * null, has no LivingEntityPatch or lacks the joint, and particles are emitted only on the client
 * side.
 */
package lannerix.sl.epicfight.model;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.library.network.particle.IParticleEmitterPacket;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class JointModelParticleEngine {
    public static void generateParticles(
            LivingEntity entity,
            String jointName,
            List<Vec3> offsets,double step,
            Vec3 randomVariation,
            Vec3 particleVelocity,
            IParticleEmitterPacket emitter,
            float amount
    ) {
        if (entity == null) return;

        Level world = entity.level();
        Random random = ThreadLocalRandom.current();
        Optional<LivingEntityPatch> livingEntityPatchOptional = EpicFightCapabilities.getUnparameterizedEntityPatch(entity,LivingEntityPatch.class);

        if(livingEntityPatchOptional.isEmpty()) {
            return;
        }

        LivingEntityPatch livingEntityPatch = livingEntityPatchOptional.get();
        Joint joint = livingEntityPatch.getArmature().searchJointByName(jointName);

        if (joint == null) return;

        // The loop runs for i = 1, 3, 5, 7, 9, and t = (i + r - 1) / 10 with r in [0, 1) lands in
        // [0, 0.1), [0.2, 0.3), [0.4, 0.5), [0.6, 0.7) and [0.8, 0.9); for example i = 3 and r =
        // 0.5 give t = 0.25.
        for(float i = 1.0f; i <= 9.0f; i += 2.0f) {
            float t = (i + random.nextFloat()-1.0f)/10.0f;

            // Pose, position and model matrix are all read at the same t, so the joint and the
            // entity stay in step.
            Pose middlePose = livingEntityPatch.getAnimator().getPose(t);
            Vec3 posMid = entity.getPosition(t);
            OpenMatrix4f middleModelTf = OpenMatrix4f.createTranslation( (float) posMid.x, (float) posMid.y, (float) posMid.z)
                    .mulBack(OpenMatrix4f.createRotatorDeg(180F,Vec3f.Y_AXIS)
                            .mulBack(livingEntityPatch.getModelMatrix(t)));

            OpenMatrix4f middleJointTf = livingEntityPatch.getArmature().getBindedTransformFor(middlePose, joint).mulFront(middleModelTf);

            // Each offset spawns a particle with a chance of 40 / bound
            int bound = (int)(100.0f/Math.max(amount,0.01f)*Math.max(step,1));

            // amount is floored at 0.01 and step at 1 before bound is computed; for example amount
            // 1 and step 2 give bound 200, a 20 percent chance, while amount 4 and step 1 give 25,
            // so every offset spawns. Above 100 times step the value truncates to 0 and this
            // return ends the whole method, not only this sample.
            if (bound <= 0) return;

            for (Vec3 baseOffset : offsets) {
                if(random.nextInt(bound) < 40) {
                    // Jitter is nextFloat times each component, so every axis moves between 0 and
                    // that component, in its sign's direction only.
                    Vec3 variedOffset = baseOffset.add(
                            random.nextFloat() * randomVariation.x,
                            random.nextFloat() * randomVariation.y,
                            random.nextFloat() * randomVariation.z
                    );

                    Vec3 particlePos = OpenMatrix4f.transform(middleJointTf, variedOffset);

                    // The position is still computed on the server side, but only the client calls
                    // the emitter.
                    if (world.isClientSide) {
                        emitter.emit(world, particlePos, particleVelocity);
                    }

                }
            }
        }
    }
}

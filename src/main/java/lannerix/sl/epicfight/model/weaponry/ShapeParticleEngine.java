package lannerix.sl.epicfight.model.weaponry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.epicfight.model.JointModelParticleEngine;
import lannerix.sl.library.network.particle.IParticleEmitterPacket;

/**
 * Previews the weaponry shape of the item held in a hand with particles around that hand's joint.
 */
public class ShapeParticleEngine {

    /**
     * Does nothing for an item without a config. Curve shapes give points offsets at t = i / (points -
     * 1); volume shapes give points random samples.
     */
    public static void generateHandParticles(Player player, InteractionHand hand, IParticleEmitterPacket emitter, float amount) {
        ShapeJsonReaderSystem.RawShapeConfig config = ShapeJsonReaderSystem.getConfig(
                BuiltInRegistries.ITEM.getKey(player.getItemInHand(hand).getItem()));
        if (config == null) return;

        Object shape = ShapeEngineFactory.build(config);
        List<Vec3> offsets = new ArrayList<>();
        for (int i = 0; i < config.points(); i++) {
            if (shape instanceof ShapeComputingSystem.ShapeFunction curve) {
                double t = config.points() > 1 ? (double) i / (config.points() - 1) : 0;
                offsets.add(curve.compute(t, config.size()));
            } else {
                offsets.add(((ShapeComputingSystem.DistributionShape) shape).sample(ThreadLocalRandom.current(), config.size()));
            }
        }

        String joint = hand == InteractionHand.MAIN_HAND ? "Tool_R" : "Tool_L";
        JointModelParticleEngine.generateParticles(player, joint, offsets, 1, Vec3.ZERO, Vec3.ZERO, emitter, amount);
    }
}

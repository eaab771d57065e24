// Stand-in for the SL library's SimpleParticleEmitter: adds one particle of a fixed kind per emit.
package lannerix.sl.library.client.particle.emitters;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.library.network.particle.IParticleEmitterPacket;

public class SimpleParticleEmitter implements IParticleEmitterPacket {
    private final ParticleOptions options;

    public SimpleParticleEmitter(ParticleOptions options) {
        this.options = options;
    }

    @Override
    public void emit(Level level, Vec3 pos, Vec3 velocity) {
        level.addParticle(options, pos.x, pos.y, pos.z, velocity.x, velocity.y, velocity.z);
    }
}

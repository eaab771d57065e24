// Stand-in for the SL library's IParticleEmitterPacket: something that emits particles at a point.
package lannerix.sl.library.network.particle;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public interface IParticleEmitterPacket {
    void emit(Level level, Vec3 pos, Vec3 velocity);
}

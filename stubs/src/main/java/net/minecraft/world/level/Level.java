// Stand-in for Minecraft's Level: its side, and the particles added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean isClientSide;
    private final List<AddedParticle> addedParticles = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        addedParticles.add(new AddedParticle(options, new Vec3(x, y, z), new Vec3(dx, dy, dz)));
    }

    /** Stand-in only: every particle added to this level, oldest first. */
    public List<AddedParticle> getAddedParticles() {
        return Collections.unmodifiableList(addedParticles);
    }

    /** Stand-in only: one particle added with {@link #addParticle}. */
    public record AddedParticle(ParticleOptions options, Vec3 position, Vec3 velocity) {
    }
}

// Stand-in for Minecraft's ParticleTypes: the particle type the mod uses.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final SimpleParticleType ELECTRIC_SPARK =
            new SimpleParticleType(ResourceLocation.fromNamespaceAndPath("minecraft", "electric_spark"));
}

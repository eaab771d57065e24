// Stand-in for Minecraft's PackResources: the files one open pack serves.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources extends AutoCloseable {
    @Nullable
    IoSupplier<InputStream> getRootResource(String... elements);

    @Nullable
    IoSupplier<InputStream> getResource(PackType type, ResourceLocation location);

    Set<String> getNamespaces(PackType type);

    PackLocationInfo location();

    @Override
    void close();
}

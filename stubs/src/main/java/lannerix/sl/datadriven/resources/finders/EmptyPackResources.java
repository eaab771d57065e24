// Stand-in for the SL data-driven library's EmptyPackResources: a pack that serves nothing.
package lannerix.sl.datadriven.resources.finders;

import java.io.InputStream;
import java.util.Optional;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.IoSupplier;

public class EmptyPackResources implements PackResources {
    private final PackLocationInfo location;

    public EmptyPackResources(String name) {
        this.location = new PackLocationInfo(name, Component.literal(name), PackSource.DEFAULT, Optional.empty());
    }

    @Override
    public IoSupplier<InputStream> getRootResource(String... elements) {
        return null;
    }

    @Override
    public IoSupplier<InputStream> getResource(PackType type, ResourceLocation location) {
        return null;
    }

    @Override
    public Set<String> getNamespaces(PackType type) {
        return Set.of();
    }

    @Override
    public PackLocationInfo location() {
        return location;
    }

    @Override
    public void close() {
    }
}

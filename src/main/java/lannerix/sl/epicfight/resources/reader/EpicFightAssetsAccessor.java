/*
 * Exposes the entries of one zip file as a client resource pack, mapping each served namespace to
 * a folder under assets/ in the zip. getResource turns a namespace and path into a zip entry name.
 * supplier looks that entry up at once, but opens a stream only when the game calls the returned
 * supplier. For that reason the ZipFile stays open from construction until close.
 */
package lannerix.sl.epicfight.resources.reader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

import lannerix.sl.epicfight.SLMEpicFight;

/**
 * Client pack over an addon zip: serves the zip's assets/&lt;modId&gt;/... as &lt;modId&gt;:...
 */
public class EpicFightAssetsAccessor implements PackResources {
    private final PackLocationInfo info;
    /**
     * Opened in the constructor and shared by every stream the suppliers open; after close,
     * opening a stream from it fails.
     */
    private final ZipFile zip;
    /**
     * Served namespace to the folder under assets/ that holds it.
     */
    private final Map<String, String> namespaces;

    public EpicFightAssetsAccessor(PackLocationInfo info, File file, String modId) throws IOException {
        // Serves the mod id from the assets folder of the same name.
        this(info, file, Map.of(modId, modId));
    }

    protected EpicFightAssetsAccessor(PackLocationInfo info, File file, Map<String, String> namespaces) throws IOException {
        this.info = info;
        this.zip = new ZipFile(file);
        this.namespaces = namespaces;
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> getRootResource(String... elements) {
        // Root resources skip the namespace map, so any entry at the joined path is served; for
        // example, the element "pack.png" reads the zip entry pack.png.
        return supplier(String.join("/", elements));
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> getResource(PackType type, ResourceLocation location) {
        String folder = namespaces.get(location.getNamespace());
        // Server data requests and namespaces missing from the map get null, which means the
        // resource is not in this pack.
        if (type != PackType.CLIENT_RESOURCES || folder == null) return null;
        return supplier("assets/" + folder + "/" + location.getPath());
    }

    @Nullable
    private IoSupplier<InputStream> supplier(String path) {
        ZipEntry entry = zip.getEntry(path);
        // Looking the entry up now gives null at once for a missing file; only opening the stream
        // waits until the supplier is called.
        return entry == null ? null : () -> zip.getInputStream(entry);
    }

    @Override
    public Set<String> getNamespaces(PackType type) {
        // Returns the map's keys, such as redirected_abc for a redirector, and not the folder
        // names.
        return type == PackType.CLIENT_RESOURCES ? namespaces.keySet() : Set.of();
    }

    @Override
    public PackLocationInfo location() {
        return info;
    }

    @Override
    public void close() {
        try {
            zip.close();
        } catch (IOException e) {
            SLMEpicFight.LOGGER.warn("[Sources Accessor] Could not close: {}", zip.getName(), e);
        }
    }
}

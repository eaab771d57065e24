package lannerix.sl.epicfight.resources.reader;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import net.minecraft.server.packs.PackLocationInfo;

/**
 * Client pack over an addon zip whose id a loaded mod already has: each key namespace of redirects
 * (e.g. redirected_abc) is served from the zip's assets/&lt;value&gt;/ (e.g. assets/abc/).
 */
public class EpicFightAssetsRedirector extends EpicFightAssetsAccessor {
    public EpicFightAssetsRedirector(PackLocationInfo info, File file, Map<String, String> redirects) throws IOException {
        super(info, file, redirects);
    }
}

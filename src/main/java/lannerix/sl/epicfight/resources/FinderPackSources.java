/*
 * Builds a Minecraft resource pack over a given file whose resources come from Epic Fight asset
 * readers. getEpicFightPack wraps a supplier that, when the game opens the pack, picks a
 * redirecting reader or a plain accessor by FinderMethod. If the reader fails with an IOException,
 * the supplier falls back to an empty pack instead. The pack gets fixed metadata and a fixed
 * selection config, so callers only choose the file, location, mod id and method.
 */
package lannerix.sl.epicfight.resources;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackCompatibility;
import net.minecraft.world.flag.FeatureFlagSet;

import org.jetbrains.annotations.NotNull;

import lannerix.sl.datadriven.resources.finders.EmptyPackResources;
import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.epicfight.resources.reader.EpicFightAssetsAccessor;
import lannerix.sl.epicfight.resources.reader.EpicFightAssetsRedirector;
import lannerix.sl.library.exceptions.PackerFinderException;

public class FinderPackSources {

    @NotNull
    public static Pack getEpicFightPack(File file, PackLocationInfo info, String fileModId, FinderMethod type) {
        // Both open methods use the PackLocationInfo the game passes in, which shadows the outer
        // info; the outer one is only given to the Pack itself. openFull ignores its metadata
        // argument and builds the same resources as openPrimary.
        Pack.ResourcesSupplier assets = new Pack.ResourcesSupplier() {
            /// Método principal de retorno a tiempo de ejecución a la implementación de tipo f(x)
            @MethodsReturnNonnullByDefault
            @Override
            public @NotNull PackResources openPrimary(@NotNull PackLocationInfo info) {
                // opción de redirector
                if (type == FinderMethod.REDIRECT) {
                    // One-entry map from "redirected_" plus the mod id to the mod id; for mod id
                    // "foo" it holds redirected_foo -> foo.
                    Map<String, String> redirects =  Map.of("redirected_" + fileModId, fileModId );
                    
                    try {
                        return new EpicFightAssetsRedirector(info, file, redirects);
                    } catch (IOException e) {
                        SLMEpicFight.LOGGER.warn("[Sources Accessor] Fatal failure captured while attempting to redirect assets to: {}", file.getName(), e);
                        // Returning an empty pack named "[Outrange]" plus the file name means the
                        // open call still yields a pack, just with no assets, instead of throwing.
                        return new EmptyPackResources("[Outrange]" + file.getName());
                    }
                }
                
                // opción de acceso
                try {
                    // Reached for REGISTER and for any method other than REDIRECT.
                    return new EpicFightAssetsAccessor(info, file, fileModId);
                } catch (IOException e) {
                    // Unlike the redirect branch, the IOException is logged wrapped in
                    // PackerFinderException.
                    SLMEpicFight.LOGGER.warn("[Sources Accessor] Fatal error captured while attempting to register assets for: {}", file.getName(), new PackerFinderException(e));
                    return new EmptyPackResources("[Outrange]" + file.getName());
                }
            }

            /// Método secundario de retorno a tiempo de ejecución a la implementación de tipo f(x, y)
            @MethodsReturnNonnullByDefault
            @Override
            public @NotNull PackResources openFull(@NotNull PackLocationInfo info, Pack.@NotNull Metadata metadata) {
                // opción de redirector
                if (type == FinderMethod.REDIRECT) {
                    Map<String, String> redirects =  Map.of("redirected_" + fileModId, fileModId );

                    try {
                        return new EpicFightAssetsRedirector(info, file, redirects);
                    } catch (IOException e) {
                        SLMEpicFight.LOGGER.warn("[Sources Accessor] Fatal failure captured while attempting to redirect assets to: {}", file.getName(), e);
                        return new EmptyPackResources("[Outrange]" + file.getName());
                    }
                }

                // opción de acceso
                try {
                    return new EpicFightAssetsAccessor(info, file, fileModId);
                } catch (IOException e) {
                    SLMEpicFight.LOGGER.warn("[Sources Accessor] Fatal error captured while attempting to register assets for: {}", file.getName(), new PackerFinderException(e));
                    return new EmptyPackResources("[Outrange]" + file.getName());
                }
            }
        };


        // Empty description, marked compatible, no requested feature flags and no overlay
        // directories.
        Pack.Metadata epicFightMetadata = new Pack.Metadata(
                Component.literal(""),
                PackCompatibility.COMPATIBLE,
                FeatureFlagSet.of(),
                List.of(),
                false
        );

        // Required, placed at the top of the pack list and fixed in that position.
        PackSelectionConfig selectionConfig = new PackSelectionConfig(
                true,
                Pack.Position.TOP,
                true
        );

        return new Pack(info, assets, epicFightMetadata, selectionConfig);
    }


    /**
     * Chooses which reader the supplier builds; only REDIRECT is tested, so REGISTER takes the
     * default accessor path.
     */
    public enum FinderMethod {
        REDIRECT,
        REGISTER
    }
}

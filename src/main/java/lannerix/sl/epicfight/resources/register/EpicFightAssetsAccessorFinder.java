package lannerix.sl.epicfight.resources.register;

import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.AddPackFindersEvent;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.epicfight.resources.FinderPackSources;
import lannerix.sl.epicfight.runner.reader.LegacyRunnerBase;
import lannerix.sl.library.SLLCore;

/**
 * Adds a client pack source that serves every addon file the legacy runner read, one pack each.
 */
public class EpicFightAssetsAccessorFinder {
    /**
     * True when the last pack load redirected at least one addon, because a loaded mod already has
     * its id.
     */
    public static boolean isRetroMode = false;

    public static void onAddPackFinders(AddPackFindersEvent event) {
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        // The source is asked again on every (re)load, so it always serves the runner's current list.
        event.addRepositorySource(EpicFightAssetsAccessorFinder::loadAddonPacks);
    }

    private static void loadAddonPacks(Consumer<Pack> onLoad) {
        Path folder = SLLCore.gameDir.resolve("data_driven").resolve(SLMEpicFight.MODID);
        boolean redirected = false;

        for (String modId : LegacyRunnerBase.Addons_Loader_Raw) {
            FinderPackSources.FinderMethod method = ModList.get().isLoaded(modId)
                    ? FinderPackSources.FinderMethod.REDIRECT
                    : FinderPackSources.FinderMethod.REGISTER;
            redirected |= method == FinderPackSources.FinderMethod.REDIRECT;

            PackLocationInfo info = new PackLocationInfo(SLMEpicFight.MODID + "/" + modId,
                    Component.literal(modId), PackSource.DEFAULT, Optional.empty());
            onLoad.accept(FinderPackSources.getEpicFightPack(folder.resolve(modId + ".zip").toFile(), info, modId, method));
        }
        isRetroMode = redirected;
    }
}

package lannerix.sl.epicfight.runner.reader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.library.SLLCore;

/**
 * Reads the legacy addon files: every *.zip in data_driven/slm_epicfight under the game directory.
 */
public class LegacyRunnerBase {
    /**
     * Mod ids of the addon files read by the last run, each file name without ".zip".
     */
    public static final List<String> Addons_Loader_Raw = new ArrayList<>();

    public static void readAddonFiles() {
        Path folder = SLLCore.gameDir.resolve("data_driven").resolve(SLMEpicFight.MODID);
        Addons_Loader_Raw.clear();

        try (Stream<Path> files = Files.list(folder)) {
            files.map(file -> file.getFileName().toString())
                    .filter(name -> name.endsWith(".zip"))
                    .sorted()
                    .forEach(name -> Addons_Loader_Raw.add(name.substring(0, name.length() - ".zip".length())));
        } catch (IOException e) {
            SLMEpicFight.LOGGER.error("[Legacy Runner] Could not read the addon folder: {}", folder, e);
        }
        SLMEpicFight.LOGGER.info("[Legacy Runner] Addons found: {}", Addons_Loader_Raw);
    }
}

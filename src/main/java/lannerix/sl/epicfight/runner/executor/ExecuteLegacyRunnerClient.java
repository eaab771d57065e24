package lannerix.sl.epicfight.runner.executor;

import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;

import lannerix.sl.epicfight.runner.reader.LegacyRunnerBase;

/**
 * Runs the legacy runner once loading completes; the request screen handler waits for isFinalProcess
 * before it reloads the resource packs.
 */
public class ExecuteLegacyRunnerClient {
    public static boolean isFinalProcess = false;

    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        LegacyRunnerBase.readAddonFiles();
        isFinalProcess = true;
    }
}

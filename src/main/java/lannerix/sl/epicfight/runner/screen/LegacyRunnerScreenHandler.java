/*
 * Client tick listener that drives the request flow. On a title screen, if requests exist, it
 * loads the stored records; if they changed, it opens LegacyRunnerScreen and starts a 50-tick
 * countdown. Once the countdown has run out and ExecuteLegacyRunnerClient.isFinalProcess is true,
 * it reloads resource packs and sets callCommands and nextScreen, which other code reads. All
 * state lives in public static flags shared with the screen and storage classes.
 */
package lannerix.sl.epicfight.runner.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import lannerix.sl.epicfight.runner.executor.ExecuteLegacyRunnerClient;
import lannerix.sl.epicfight.runner.register.RequestRecordStorage;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

public class LegacyRunnerScreenHandler {
    public static boolean configScreenShown = false;
    public static boolean callCommands = false;
    public static boolean nextScreen = false;
    public static boolean waitingForDelay = false;

    /**
     * Counts client ticks; 50 ticks is about 2.5 seconds at the usual 20 ticks per second.
     */
    private static int delayCounter = 50;

    public static final Logger LOGGER = LogManager.getLogger(LegacyRunnerScreenHandler.class);

    // When enter title screen - it means loading resources done
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Once the stored records match, this check stops, but the countdown block below still
        // runs on each tick.
        if (!RequestRecordStorage.CounterLoop) {
            Minecraft mc = Minecraft.getInstance();

            // configScreenShown keeps the screen from opening more than once per session, even
            // after Continue returns to a fresh TitleScreen.
            if (mc.screen instanceof TitleScreen && !configScreenShown) {
                if (RequestRecordsManager.hasRequests()) {
                    RequestRecordStorage.loadRequests();
                    if (RequestRecordStorage.ChangesMade) {
                        configScreenShown = true;
                        waitingForDelay = true;
                        delayCounter = 50;

                        mc.setScreen(new LegacyRunnerScreen(() -> mc.setScreen(new TitleScreen())));
                    }
                }
            }
        }
        if (waitingForDelay) {
            delayCounter--;
            // It tests <= 0 because the counter keeps dropping below zero on each tick until
            // isFinalProcess turns true, and the reload then fires on that tick.
            if (delayCounter <= 0) {
                if (ExecuteLegacyRunnerClient.isFinalProcess) {
                    reloadClientResources();
                    waitingForDelay = false;
                }
            }
        }
    }

    private static void reloadClientResources() {
        Minecraft mc = Minecraft.getInstance();

        // Rebuilding...
        mc.reloadResourcePacks();

        callCommands = true;
        // LegacyRunnerScreen.init reads nextScreen to add the Continue button and the State
        // column.
        nextScreen = true;
    }
}

/*
 * Checks the legacy request screen the runner shows in place of the title screen: its reloading
 * view, its state view after a delay, and that Continue saves the requests to RequestKeys.json and
 * returns to the title screen. nextSession clears the handler's and storage's static flags and
 * opens a title screen to act like a new game start. With that the test checks when the screen
 * comes back: not with the same saved requests, but again after a new request or with a malformed
 * file. startGame deletes the saved file and writes the legacy_swords zip before the runner runs;
 * removeZip deletes it and runs the runner again.
 */
package lannerix.sl.epicfight.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;
import lannerix.sl.epicfight.runner.register.RequestRecordStorage;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;
import lannerix.sl.epicfight.runner.screen.LegacyRunnerScreen;
import lannerix.sl.epicfight.runner.screen.LegacyRunnerScreenHandler;

/**
 * The test add-ons request legacy_swords (its zip is present) and legacy_bows (missing).
 */
@Order(1)
class RequestScreenTest {
    /**
     * Where Continue writes the requests; deleted in startGame so the first screen finds nothing
     * saved.
     */
    private static final Path SAVED = TestGame.DATA.resolve("RequestKeys.json");
    private static Path swords;

    @BeforeAll
    static void startGame() throws IOException {
        TestGame.start();
        Files.deleteIfExists(SAVED);
        // Only legacy_swords gets a zip, so one request is met and the other is missing.
        swords = TestGame.writeZip("legacy_swords", Map.of("assets/legacy_swords/lang/en_us.json", "{}"));
        TestGame.runRunner();
    }

    @AfterAll
    static void removeZip() throws IOException {
        Files.delete(swords);
        TestGame.runRunner();
    }

    /** What the next game start would do: the handler's session state is fresh. */
    private static void nextSession() {
        // Reset so that the next title screen is judged as on a fresh start, not as a later screen
        // of the same session.
        LegacyRunnerScreenHandler.configScreenShown = false;
        LegacyRunnerScreenHandler.nextScreen = false;
        RequestRecordStorage.CounterLoop = false;
        RequestRecordStorage.ChangesMade = false;
        TestGame.MC.setScreen(new TitleScreen());
        TestGame.ticks(1);
    }

    private static void continueToTitle() {
        // Waits out the reload delay so Continue exists, then clicks it and expects the title
        // screen.
        TestGame.ticks(50);
        assertTrue(TestGame.GAME.click("Continue"));
        assertInstanceOf(TitleScreen.class, TestGame.MC.screen);
    }

    @Test
    void requestScreenShowsUntilContinueSavesTheRequests() throws IOException {
        // One tick is enough for the request screen to replace the title screen; Continue is
        // absent while it shows the reloading text.
        TestGame.ticks(1);
        assertInstanceOf(LegacyRunnerScreen.class, TestGame.MC.screen);
        List<String> text = TestGame.GAME.screenText();
        assertTrue(text.containsAll(List.of("Example Addon", "Legacy Swords", "Optional Addon", "Legacy Bows",
                "\uD83D\uDD03 Reloading! \uD83D\uDD03")), text.toString());
        assertFalse(text.contains("Continue"));

        // After the delay the packs reload and the screen is built again with its states.
        TestGame.ticks(50);
        text = TestGame.GAME.screenText();
        assertTrue(text.containsAll(List.of("State", "✅", "❌", "⚠ Some Files Missing! Please Install them ⚠", "Continue")), text.toString());
        assertTrue(TestGame.MC.getResourceManager().getResource(ResourceLocation.parse("legacy_swords:lang/en_us.json")).isPresent());

        assertTrue(TestGame.GAME.click("Continue"));
        assertInstanceOf(TitleScreen.class, TestGame.MC.screen);
        // The saved requests map each requesting add-on id to the requested pack id.
        assertEquals(JsonParser.parseString("{\"example_addon\": \"legacy_swords\", \"optional_addon\": \"legacy_bows\"}"),
                JsonParser.parseString(Files.readString(SAVED)).getAsJsonObject().get("requests"));
        // A further tick keeps the title screen, so the request screen does not reopen after
        // Continue.
        TestGame.ticks(1);
        assertInstanceOf(TitleScreen.class, TestGame.MC.screen);

        // The saved file matches the current requests, so the next session goes straight to the
        // title screen.
        nextSession();
        assertInstanceOf(TitleScreen.class, TestGame.MC.screen);

        // A request absent from the saved file brings the screen back on the next session.
        RequestRecordsManager.registerRequest("optional_addon", "Optional Addon", "legacy_crossbows", "Legacy Crossbows");
        nextSession();
        assertInstanceOf(LegacyRunnerScreen.class, TestGame.MC.screen);
        continueToTitle();

        // A malformed file counts as a missing one: the screen shows and Continue writes it again.
        Files.writeString(SAVED, "{\"requests\": {");
        nextSession();
        assertInstanceOf(LegacyRunnerScreen.class, TestGame.MC.screen);
        continueToTitle();
        assertTrue(JsonParser.parseString(Files.readString(SAVED)).getAsJsonObject().has("requests"));
    }
}

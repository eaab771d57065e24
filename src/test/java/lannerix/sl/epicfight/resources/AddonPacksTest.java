/*
 * Writes add-on zip files into the test data folder, runs the runner, reloads the client's
 * resource packs and reads resources back through the resource manager to see how each zip is
 * served. reload performs those steps in that order and then ticks once. removeZips deletes each
 * zip the tests write and reloads, so the next test starts without them. The unreadable-zip
 * warning is checked by capturing System.err.
 */
package lannerix.sl.epicfight.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;
import lannerix.sl.epicfight.resources.register.EpicFightAssetsAccessorFinder;

class AddonPacksTest {
    @BeforeAll
    static void startGame() {
        TestGame.start();
    }

    @AfterEach
    void removeZips() throws IOException {
        // deleteIfExists ignores files a test did not write, so one list covers both tests.
        for (String id : new String[] {"packs_demo", "example_addon", "broken"}) Files.deleteIfExists(TestGame.DATA.resolve(id + ".zip"));
        reload();
    }

    private static void reload() {
        // The runner runs before the packs reload, followed by one client tick.
        TestGame.runRunner();
        TestGame.MC.reloadResourcePacks();
        TestGame.ticks(1);
    }

    private static Optional<Resource> resource(String id) {
        return TestGame.MC.getResourceManager().getResource(ResourceLocation.parse(id));
    }

    private static String read(String id) throws IOException {
        // orElseThrow turns a missing resource into a failing exception instead of a wrong value;
        // try-with-resources closes the stream.
        try (InputStream in = resource(id).orElseThrow().open()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void addonZipsAreRegisteredOrRedirectedAfterAReload() throws IOException {
        TestGame.writeZip("packs_demo", Map.of("assets/packs_demo/textures/a.txt", "A"));
        // example_addon is a loaded mod's id, so its zip is served under redirected_example_addon.
        Path loaded = TestGame.writeZip("example_addon", Map.of("assets/example_addon/textures/b.txt", "B"));
        reload();
        assertEquals("A", read("packs_demo:textures/a.txt"));
        assertEquals("B", read("redirected_example_addon:textures/b.txt"));
        // The loaded mod's own namespace does not get the zip's file.
        assertTrue(resource("example_addon:textures/b.txt").isEmpty());
        // isRetroMode is expected on while the redirected zip is present and off once it is
        // deleted and the packs reload.
        assertTrue(EpicFightAssetsAccessorFinder.isRetroMode);

        Files.delete(loaded);
        reload();
        assertEquals("A", read("packs_demo:textures/a.txt"));
        assertFalse(EpicFightAssetsAccessorFinder.isRetroMode);
    }

    @Test
    void corruptZipGivesAnEmptyPackAndAWarning() throws IOException {
        // Plain text under a .zip name; the expectation is a logged warning while the valid zip
        // still loads.
        Files.writeString(TestGame.DATA.resolve("broken.zip"), "not a zip");
        TestGame.writeZip("packs_demo", Map.of("assets/packs_demo/textures/a.txt", "A"));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            reload();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Fatal error captured while attempting to register assets for: broken.zip"), log.toString());
        assertEquals("A", read("packs_demo:textures/a.txt"));
    }
}

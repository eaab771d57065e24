package lannerix.sl.epicfight;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.loading.ClientLauncher;

import lannerix.sl.epicfight.runner.executor.ExecuteLegacyRunnerClient;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/**
 * The game as the stand-in launcher starts it, once per test JVM: mods loaded through the mixin
 * loader, a client player and its integrated-server counterpart.
 */
public final class TestGame {
    public static final ClientLauncher GAME = ClientLauncher.start();
    public static final Minecraft MC = GAME.minecraft;
    /** data_driven/slm_epicfight under the game directory (the tests' working directory). */
    public static final Path DATA = Path.of("data_driven", SLMEpicFight.MODID);
    public static int lastResult;

    /**
     * Starts the game (by loading this class) when it has not started yet.
     */
    public static void start() {
    }

    /**
     * Runs the command as typed in chat and returns the lines it showed.
     */
    public static List<String> type(String command) {
        int client = MC.player.getReceivedMessages().size();
        int server = GAME.serverPlayer.getReceivedMessages().size();
        lastResult = GAME.runCommand(command);
        List<String> lines = new ArrayList<>();
        MC.player.getReceivedMessages().stream().skip(client).map(Component::getString).forEach(lines::add);
        GAME.serverPlayer.getReceivedMessages().stream().skip(server).map(Component::getString).forEach(lines::add);
        return lines;
    }

    /**
     * Puts the skill in the player's slot, as equipping it in game does.
     */
    public static void equip(Player player, SkillSlots slot, Skill skill) {
        EpicFightCapabilities.getPlayerPatch(player).getSkill(slot).setSkill(skill);
    }

    /**
     * Writes an addon zip into the addon folder; entries map a path in the zip to its text.
     */
    public static Path writeZip(String modId, Map<String, String> entries) throws IOException {
        Path file = DATA.resolve(modId + ".zip");
        try (OutputStream out = Files.newOutputStream(file); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /**
     * Runs the legacy runner again, as at load complete.
     */
    public static void runRunner() {
        ExecuteLegacyRunnerClient.onLoadComplete(new FMLLoadCompleteEvent());
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) GAME.tick();
    }
}

package lannerix.sl.epicfight;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.ClientLauncher;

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
        GAME.runCommand(command);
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

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) GAME.tick();
    }
}

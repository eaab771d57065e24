// Stand-in for Minecraft's CommandSourceStack: who runs a command; replies go to that player's chat.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Player player;

    /** Stand-in constructor: a source that is this player. */
    public CommandSourceStack(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        player.displayClientMessage(message.get(), false);
    }

    public void sendFailure(Component message) {
        player.displayClientMessage(Component.literal("").append(message).withStyle(ChatFormatting.RED), false);
    }
}

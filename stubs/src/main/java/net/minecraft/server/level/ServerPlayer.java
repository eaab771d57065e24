// Stand-in for Minecraft's ServerPlayer: the server side's player in a server level.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public MinecraftServer getServer() {
        return ((ServerLevel) level()).getServer();
    }
}

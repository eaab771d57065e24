// Stand-in for Minecraft's MinecraftServer: the (integrated) server and its player list.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    /** Stand-in constructor: a server with an empty player list. */
    public MinecraftServer() {
    }

    public PlayerList getPlayerList() {
        return playerList;
    }
}

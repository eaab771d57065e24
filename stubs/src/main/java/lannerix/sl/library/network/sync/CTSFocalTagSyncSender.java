// Stand-in for the SL library's CTSFocalTagSyncSender: copies a persistent-data tag from the client player to the server.
package lannerix.sl.library.network.sync;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CTSFocalTagSyncSender {
    /** Sets the tag on the integrated server's player of the local player; without either, nothing happens. */
    public static void sendBoolean(String key, boolean value) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        MinecraftServer server = minecraft.getSingleplayerServer();
        if (player == null || server == null) {
            return;
        }
        ServerPlayer target = server.getPlayerList().getPlayer(player.getUUID());
        if (target != null) {
            target.getPersistentData().putBoolean(key, value);
        }
    }
}

// Stand-in for the SL library's STCFocalTagSyncSender: copies a persistent-data tag from a server player to the client.
package lannerix.sl.library.network.sync;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class STCFocalTagSyncSender {
    /** Sets the tag on the client's player when it is that server player; otherwise nothing happens. */
    public static void sendBoolean(ServerPlayer player, String key, boolean value) {
        LocalPlayer target = Minecraft.getInstance().player;
        if (target != null && target.getUUID().equals(player.getUUID())) {
            target.getPersistentData().putBoolean(key, value);
        }
    }
}

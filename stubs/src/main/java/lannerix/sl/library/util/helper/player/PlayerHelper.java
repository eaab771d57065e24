// Stand-in for the SL library's PlayerHelper: null/alive checks on players.
package lannerix.sl.library.util.helper.player;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class PlayerHelper {

    public static boolean isValidPlayer(@Nullable Player player) {
        return player != null && player.isAlive();
    }

    public static boolean isValidPlayerAllowDeath(@Nullable Player player) {
        return player != null;
    }

    @Nullable
    public static Player safeParametricePlayerTickEvent(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        return isValidPlayer(player) ? player : null;
    }
}

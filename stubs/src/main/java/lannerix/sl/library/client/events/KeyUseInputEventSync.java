// Stand-in for the SL library's KeyUseInputEventSync: base for use-input events derived from a player tick.
package lannerix.sl.library.client.events;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class KeyUseInputEventSync {

    public abstract static class AUseInputEvent extends Event {
        private final Player player;

        protected AUseInputEvent(PlayerTickEvent.Post event) {
            this.player = event.getEntity();
        }

        public Player getPlayer() {
            return player;
        }
    }
}

// Stand-in for the SL library's PlayerMovementInputEvent: base for events derived from a movement-input update.
package lannerix.sl.library.client.events;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;

public class PlayerMovementInputEvent {

    public abstract static class AInputEvent extends Event {
        private final Player player;

        protected AInputEvent(MovementInputUpdateEvent event) {
            this.player = event.getEntity();
        }

        public Player getPlayer() {
            return player;
        }
    }
}

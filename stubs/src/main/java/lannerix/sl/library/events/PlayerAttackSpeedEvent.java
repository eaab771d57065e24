// Stand-in for the SL library's PlayerAttackSpeedEvent: a player's attack speed is asked for (posted by whoever drives the host).
package lannerix.sl.library.events;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class PlayerAttackSpeedEvent {

    public static class AttackSpeedEvent extends Event {
        private final Player player;

        public AttackSpeedEvent(Player player) {
            this.player = player;
        }

        public Player getEntity() {
            return player;
        }
    }

    public abstract static class AAttackSpeedEvent extends Event {
        private final Player player;

        protected AAttackSpeedEvent(Player player) {
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }
    }
}

// Stand-in for the SL library's OnTargetEvent: a player targets a living entity (posted by whoever drives the host).
package lannerix.sl.library.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public class OnTargetEvent {

    public static class TargetEvent extends ATargetEvent {
        public TargetEvent(Player player, LivingEntity target) {
            super(player, target);
        }

        public Level getLevel() {
            return getPlayer().level();
        }
    }

    public abstract static class ATargetEvent extends Event {
        private final Player player;
        private final LivingEntity target;

        protected ATargetEvent(Player player, LivingEntity target) {
            this.player = player;
            this.target = target;
        }

        public Player getPlayer() {
            return player;
        }

        public LivingEntity getTarget() {
            return target;
        }
    }
}

/*
 * Bridges the library's generic OnTargetEvent.TargetEvent into three Epic Fight flavours. For each
 * incoming event, onTargetEvent posts a client or server variant chosen by the level's side, then
 * a side-neutral EpicFightTargetEvent. Every posted event hands the player and target to the
 * ATargetEvent base and looks up the player's Epic Fight patch once, at construction, exposing it
 * as nullable. The three nested classes have identical bodies and differ only in type, which lets
 * a listener subscribe to a single side.
 */
package lannerix.sl.epicfight.events;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;

import lannerix.sl.library.events.OnTargetEvent;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFOnTargetEvent {
    /**
     * Handles targets on both sides; level.isClientSide picks which side-specific event is
     * posted.
     */
    @SubscribeEvent
    public static void onTargetEvent(OnTargetEvent.TargetEvent event) {

        Player player = event.getPlayer();
        Level level = event.getLevel();
        LivingEntity target = event.getTarget();

        // target is already declared as LivingEntity, so this check fails only when target is
        // null, and in that case no event is posted.
        if (target instanceof LivingEntity) {
            // EpicFight-specific branching Target
            if (level.isClientSide) {
                NeoForge.EVENT_BUS.post(new EpicFightClientTargetEvent(player, target));
            } else {
                NeoForge.EVENT_BUS.post(new EpicFightServerTargetEvent(player, target));
            }

            // Posted after the sided event has been fully handled, because post runs its listeners
            // synchronously.
            NeoForge.EVENT_BUS.post(new EpicFightTargetEvent(player, target));
        }
    }

    public static class EpicFightTargetEvent extends OnTargetEvent.ATargetEvent {
        @Nullable
        private final PlayerPatch<?> playerPatch;

        public EpicFightTargetEvent(Player player, LivingEntity target) {
            super(player, target);
            playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        }

        @Nullable
        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

    /**
     * Posted only when the level is not client-side.
     */
    public static class EpicFightServerTargetEvent extends OnTargetEvent.ATargetEvent {
        @Nullable
        private final PlayerPatch<?> playerPatch;

        public EpicFightServerTargetEvent(Player player, LivingEntity target) {
            super(player, target);
            playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        }

        @Nullable
        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

    /**
     * Posted only when level.isClientSide is true.
     */
    public static class EpicFightClientTargetEvent extends OnTargetEvent.ATargetEvent {
        @Nullable
        private final PlayerPatch<?> playerPatch;

        public EpicFightClientTargetEvent(Player player, LivingEntity target) {
            super(player, target);
            playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        }

        @Nullable
        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }
}

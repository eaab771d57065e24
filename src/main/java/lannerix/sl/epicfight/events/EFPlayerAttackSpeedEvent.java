/*
 * Passes the library's player attack-speed event on as an Epic Fight event that also carries the
 * player's patch. The static listener checks the player and posts a new EFAttackSpeedEvent on the
 * NeoForge bus. That event looks up the patch once, when it is built.
 */
package lannerix.sl.epicfight.events;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;

import lannerix.sl.library.events.PlayerAttackSpeedEvent;
import lannerix.sl.library.util.helper.player.PlayerHelper;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFPlayerAttackSpeedEvent {

    @SubscribeEvent
    public static void onPlayerAttackSpeedEvent(PlayerAttackSpeedEvent.AttackSpeedEvent attackSpeedEvent) {
        Player player = attackSpeedEvent.getEntity();
        // Players that fail the helper's check get no Epic Fight event at all.
        if (!PlayerHelper.isValidPlayer(player)) return;
        NeoForge.EVENT_BUS.post(new EFPlayerAttackSpeedEvent.EFAttackSpeedEvent(player));
    }


    public static class EFAttackSpeedEvent extends PlayerAttackSpeedEvent.AAttackSpeedEvent {
        @Nullable private final PlayerPatch<?> playerPatch;
        public EFAttackSpeedEvent(Player player) {
            super(player);
            // The patch is read once and kept; it is marked nullable, so listeners must check
            // getPlayerPatch before using it.
            this.playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        }


        @Nullable public PlayerPatch<?> getPlayerPatch() { return playerPatch; }

    }
}

/*
 * Turns a per-player persistent-data flag into Epic Fight-aware use-input events on each player's
 * post-tick. When the boolean under the key is true, inPlayerTickEvent posts a client or server
 * event chosen by isClientSide, followed by a side-neutral UseInputEvent, all on
 * NeoForge.EVENT_BUS. Each event captures the player's Epic Fight patch when it is built. The flag
 * is only read here and nothing here clears it, so the events repeat on every tick while it stays
 * true.
 */
package lannerix.sl.epicfight.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import lannerix.sl.library.client.events.KeyUseInputEventSync;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class EFKeyUseInputEvent {

    @SubscribeEvent
    public static void onPlayerTickEvent(PlayerTickEvent.Post event) {
        inPlayerTickEvent(event);
    }

    /**
     * getBoolean returns false for an absent key, so players without the tag post nothing.
     */
    public static void inPlayerTickEvent(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        boolean isClient = player.level().isClientSide;

        if (player.getPersistentData().getBoolean("minecraft:use_item/event/lazy")) {
            // post runs every listener synchronously, so all sided listeners finish before the
            // neutral event below is posted.
            if (isClient) {
                NeoForge.EVENT_BUS.post(new ClientUseInputEvent(event));
            } else {
                NeoForge.EVENT_BUS.post(new ServerUseInputEvent(event));
            }
            NeoForge.EVENT_BUS.post(new UseInputEvent(event));
        }
    }

    public static class ClientUseInputEvent extends KeyUseInputEventSync.AUseInputEvent {
        private final PlayerPatch<?> playerPatch;

        public ClientUseInputEvent(PlayerTickEvent.Post event) {
            super(event);
            // The patch is looked up once, at construction, and is exposed unchanged through
            // getPlayerPatch.
            playerPatch = EpicFightCapabilities.getPlayerPatch(event.getEntity());
        }

        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

    public static class ServerUseInputEvent extends KeyUseInputEventSync.AUseInputEvent {
        private final ServerPlayerPatch serverPlayerPatch;

        public ServerUseInputEvent(PlayerTickEvent.Post event) {
            super(event);
            // The cast to ServerPlayer holds because inPlayerTickEvent builds this event only when
            // isClientSide is false.
            serverPlayerPatch = EpicFightCapabilities.getServerPlayerPatch(((ServerPlayer) event.getEntity()));
        }

        public ServerPlayerPatch getServerPlayerPatch() {
            return serverPlayerPatch;
        }
    }

    public static class UseInputEvent extends KeyUseInputEventSync.AUseInputEvent {
        private final PlayerPatch<?> playerPatch;

        /**
         * Built on both sides, so listeners that don't care which side they are on can subscribe
         * to this type alone.
         */
        public UseInputEvent(PlayerTickEvent.Post event) {
            super(event);
            playerPatch = EpicFightCapabilities.getPlayerPatch(event.getEntity());
        }

        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }
}

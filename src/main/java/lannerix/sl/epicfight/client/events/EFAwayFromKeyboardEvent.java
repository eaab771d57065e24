/*
 * Detects when the local player goes idle and mirrors an AFK flag into the player's persistent
 * data, sending each change to the server. Checks run every fifteenth client tick, and only while
 * the need_know tag is set. A counter of consecutive idle checks must reach 30 before AFK is
 * declared, while one active check clears it at once.
 */
package lannerix.sl.epicfight.client.events;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import lannerix.sl.epicfight.util.helper.patch.ClientPatchPlayerHelper;
import lannerix.sl.library.annotations.ErrorHandled;
import lannerix.sl.library.network.sync.CTSFocalTagSyncSender;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@OnlyIn(Dist.CLIENT)
public class EFAwayFromKeyboardEvent {

    /**
     * Counts every client tick, including ticks with no player, to pace the checks.
     */
    private static int TICK_COUNTER = 0;
    private static int COUNTERS_SEND_PACKETS = 0;
    private static final int SEND_PACKET_THRESHOLD = 30;

    private static final String TAG_AFK_IS_AFK = "lzm_epicfight.key.afk.is_afk";
    private static final String TAG_AFK_NEED_COUNTING = "lzm_epicfight.key.afk.need_know";
    private static final String TAG_AFK_WAS_AFK = "lzm_epicfight.key.afk.was_afk";

    @SubscribeEvent
    public static void playerClientTickEvent(ClientTickEvent.Post event) {
        inPlayerClientTickEvent();
    }

    @ErrorHandled
    public static void inPlayerClientTickEvent() {

        // With a check every 15 ticks and a threshold of 30, going AFK takes 450 client ticks of
        // idling, about 22.5 seconds at 20 ticks per second.
        if (++TICK_COUNTER % 15 != 0) return;

        final Minecraft mc = Minecraft.getInstance();
        final Player player = mc.player;
        if (player == null) return;

        PlayerPatch<?> patch = ClientPatchPlayerHelper.safeParametricePlayerPatchTick();
        if (patch == null) return;

        CompoundTag clientData = player.getPersistentData();
        // Detection stays off unless this persistent tag is true.
        if (!clientData.getBoolean(TAG_AFK_NEED_COUNTING)) return;

        // Saturates at the threshold and is reset on every active check, so AFK needs the full
        // run of idle checks.
        if (COUNTERS_SEND_PACKETS < SEND_PACKET_THRESHOLD) COUNTERS_SEND_PACKETS++;

        boolean isAFK = clientData.getBoolean(TAG_AFK_IS_AFK);
        boolean playerAfk = isPlayerAfk(player, mc, patch);
        if (!playerAfk) COUNTERS_SEND_PACKETS = 0;

        // Packets go out only when the state changes, not on every check, because the stored tag
        // is written together with each send.
        if (playerAfk && COUNTERS_SEND_PACKETS >= SEND_PACKET_THRESHOLD && !isAFK) {
            clientData.putBoolean(TAG_AFK_IS_AFK, true);
            CTSFocalTagSyncSender.sendBoolean(TAG_AFK_IS_AFK, true);
        } else if (!playerAfk && isAFK) {
            COUNTERS_SEND_PACKETS = 0;
            clientData.putBoolean(TAG_AFK_IS_AFK, false);
            CTSFocalTagSyncSender.sendBoolean(TAG_AFK_IS_AFK, false);
        }

    }

    /**
     * The player counts as active if any of these holds: a non-idle motion, attack or use held, a
     * screen open, horizontal speed above about 0.032 blocks per tick (0.001 squared), or the game
     * paused.
     */
    private static boolean isPlayerAfk(Player player, Minecraft mc, PlayerPatch<?> patch) {
        return patch.getCurrentLivingMotion() == LivingMotions.IDLE &&
                !mc.options.keyAttack.isDown() && !mc.options.keyUse.isDown() && mc.screen == null &&
                player.getDeltaMovement().horizontalDistanceSqr() <= 0.001 && !mc.isPaused();
    }
}

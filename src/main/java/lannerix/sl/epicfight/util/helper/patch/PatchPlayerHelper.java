/*
 * Helpers that work on a player passed in, or taken from a post-tick event, and that check its
 * PlayerPatch. The validity checks hand the patch's original player to PlayerHelper's
 * isValidPlayer or isValidPlayerAllowDeath after a null check. The tick helper returns the patch
 * or null, and getIfInCombatMode applies an extractor to the player's persistent NBT only in Epic
 * Fight mode, otherwise returning the default.
 */
package lannerix.sl.epicfight.util.helper.patch;

import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import lannerix.sl.library.util.helper.player.PlayerHelper;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class PatchPlayerHelper extends PlayerHelper {

    public static boolean isValidPatchedPlayer(PlayerPatch<?> patchPlayer) {
        // A null patch short-circuits to false, so getOriginal is never called on it.
        return patchPlayer != null && isValidPlayer(patchPlayer.getOriginal());
    }

    public static boolean isValidPatchedPlayerAllowDeath(PlayerPatch<?> patchPlayer) {
        return patchPlayer != null && isValidPlayerAllowDeath(patchPlayer.getOriginal());
    }

    public static PlayerPatch<?> safeParametricePlayerPatchTickEvent(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);

        // Callers get null both when there is no patch and when the player fails the validity
        // check, so a null result does not say which of the two happened.
        if (!isValidPatchedPlayer(patch))
            return null;

        return patch;
    }

    public static <T>T getIfInCombatMode(Player player, Function<CompoundTag, T> extractor, T defaultValue) {
        // A null player or one outside Epic Fight mode yields defaultValue without reading any
        // NBT.
        if (player != null && isInCombatMode(player)) {
            CompoundTag tag = player.getPersistentData();
            return extractor.apply(tag);
        }
        return defaultValue;
    }

    private static boolean isInCombatMode(Player player) {
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        return patch != null && patch.isEpicFightMode();
    }


}

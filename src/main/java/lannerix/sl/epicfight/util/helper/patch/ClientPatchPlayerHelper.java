/*
 * Client-side helpers that read the local player from Minecraft.getInstance().player. One returns
 * that player's PlayerPatch only when PatchPlayerHelper.isValidPatchedPlayer accepts it and null
 * otherwise, one reports whether the patch is in Epic Fight mode, and one applies an extractor to
 * the player's persistent NBT only in that mode.
 */
package lannerix.sl.epicfight.util.helper.patch;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import lannerix.sl.library.util.helper.player.ClientPlayerHelper;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class ClientPatchPlayerHelper extends ClientPlayerHelper {

    public static PlayerPatch<?> safeParametricePlayerPatchTick() {
        Player player = Minecraft.getInstance().player;
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);

        if (!PatchPlayerHelper.isValidPatchedPlayer(patch))
            return null;

        return patch;
    }

    public static <T>T getIfInCombatMode(Function<CompoundTag, T> extractor, T defaultValue) {
        Player player = Minecraft.getInstance().player;
        // Checking for null first keeps the lookup from running when there is no local player, for
        // example before a world is loaded.
        if (player != null && isInCombatMode(player)) {
            CompoundTag tag = player.getPersistentData();
            // The extractor's result is returned as is, even when it is null, so the default
            // applies only when there is no player or it is not in combat mode.
            return extractor.apply(tag);
        }
        return defaultValue;
    }

    /**
     * The no-argument public form and the private overload apply the same test; the overload lets
     * getIfInCombatMode reuse the player it has already null-checked.
     */
    public static boolean isInCombatMode() {
        Player player = Minecraft.getInstance().player;
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        return patch != null && patch.isEpicFightMode();
    }

    private static boolean isInCombatMode(Player player) {
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        return patch != null && patch.isEpicFightMode();
    }


}

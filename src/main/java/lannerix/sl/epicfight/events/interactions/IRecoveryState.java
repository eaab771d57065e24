/*
 * Callback for held items, called with boost true when the entity state level rises out of 2.
 */
package lannerix.sl.epicfight.events.interactions;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IRecoveryState {
    void RecoveryState( @Nullable PlayerPatch<?> patchedPlayer, Player player, boolean boost);
}

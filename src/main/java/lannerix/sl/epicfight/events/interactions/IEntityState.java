/*
 * Callback for held items, called on every dispatched tick with the patch's current entity state
 * level.
 */
package lannerix.sl.epicfight.events.interactions;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IEntityState {
    void AttackInteractionState(@Nullable PlayerPatch<?> playerPatch, Player player, int state);
}

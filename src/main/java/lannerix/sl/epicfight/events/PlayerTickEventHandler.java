/*
 * Runs after each player tick and turns changes in Epic Fight entity state into bus events. It
 * first gets the player's patch and stops if there is none. Then it takes two independent steps.
 * If the main-hand item deals attack damage and implements a state interface, it posts
 * EFAttackInteractionState with the previous level from the interaction tracker; that event's
 * listener advances the tracker. On the server only, it compares the animation tracker's last
 * level with the current one and posts an AnimationEvent when they differ. The two trackers are
 * separate maps.
 */
package lannerix.sl.epicfight.events;

import javax.annotation.Nullable;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import lannerix.sl.epicfight.events.interactions.EFPlayerInteractionEvent;
import lannerix.sl.epicfight.util.helper.patch.PatchPlayerHelper;
import lannerix.sl.library.util.helper.item.ItemHelper;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class PlayerTickEventHandler {

    public static void playerTickPayload(PlayerTickEvent.Post forgeEvent) {
        @Nullable PlayerPatch<?> playerPatch = PatchPlayerHelper.safeParametricePlayerPatchTickEvent(forgeEvent);
        if (playerPatch == null) return;

        // Both checks must pass: an item with attack damage but none of the state interfaces posts
        // nothing.
        if (ItemHelper.hasAnyAttackDamageAttribute(forgeEvent.getEntity().getMainHandItem())) {
            if (EFPlayerInteractionEvent.isTrustedPatchItem(forgeEvent)) {
                NeoForge.EVENT_BUS.post(
                        new EFPlayerInteractionEvent.EFAttackInteractionState(
                                playerPatch, EFPlayerInteractionEvent.EntityStateTracker.getPrevious(forgeEvent.getEntity()),forgeEvent)
                );
            }

        }

        // The animation change check runs only on the logical server, so clients never post
        // AnimationEvent from here.
        if (!playerPatch.getOriginal().level().isClientSide) {
            int prev = EFPlayerAnimationEvent.EntityStateTracker.getPrevious(forgeEvent.getEntity());
            int state = playerPatch.getEntityState().getLevel();

            // The event is posted before the tracker is updated, so listeners receive the old
            // level as prev. The update then makes the event fire only once per change; for
            // example, levels 0,1,1 give one event on the second tick.
            if (prev != state) {
                    NeoForge.EVENT_BUS.post(new EFPlayerAnimationEvent.AnimationEvent(playerPatch,prev));
                    EFPlayerAnimationEvent.EntityStateTracker.update(forgeEvent.getEntity(), state);
            }
        }
    }

}

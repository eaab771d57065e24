/*
 * Defines the per-tick event for players holding a state-aware item, and a highest-priority
 * listener that calls the item's interfaces. The listener writes the current level to
 * EntityStateTracker before it calls them, so on the next tick prevState holds this tick's level.
 * isTrustedPatchItem is the gate the tick handler uses to decide whether to post the event.
 */
package lannerix.sl.epicfight.events.interactions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import lannerix.sl.library.annotations.ErrorHandled;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFPlayerInteractionEvent {

    //Remembers the last entity state level per player UUID and logical side: the integrated
    //server's player shares the client player's UUID
    public static class EntityStateTracker {
        /**
         * Keys are Map.entry pairs, which compare by both UUID and side flag, so each player has
         * one entry for client and one for server.
         */
        private static final Map<Map.Entry<UUID, Boolean>, Integer> lastStates = new HashMap<>();

        public static int getPrevious(Player player) {
            // A player with no entry yields -1. On the first dispatched tick prevState is
            // therefore -1, and none of the 0, 1 or 2 transition checks can match.
            return lastStates.getOrDefault(Map.entry(player.getUUID(), player.level().isClientSide), -1);
        }
        public static void update(Player player, int newState) {
            lastStates.put(Map.entry(player.getUUID(), player.level().isClientSide), newState);
        }
    }

    public static class EFAttackInteractionState extends Event {
        private final PlayerPatch<?> playerPatch;
        private final Player player;
        private final int state, prevState;
        private final PlayerTickEvent.Post forgeEvent;

        public EFAttackInteractionState(PlayerPatch<?> playerPatch, int prevState, PlayerTickEvent.Post forgeEvent) {
            this.playerPatch = playerPatch;
            this.player = playerPatch.getOriginal();
            // The current level is read when the event is built, that is, during the same tick it
            // is posted.
            this.state = playerPatch.getEntityState().getLevel();
            this.prevState = prevState;
            this.forgeEvent = forgeEvent;
        }
        public PlayerPatch<?> getPlayerPatch() { return this.playerPatch; }
        public Player getPlayer() {return  this.player; }
        public int getState(){ return this.state; }
        public int getPrevState() {return this.prevState; }
        public PlayerTickEvent getForgeEvent() { return this.forgeEvent; }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    @ErrorHandled
    public static void onEpicAttackState(EFAttackInteractionState event) {
        ItemStack playerItem = event.player.getMainHandItem();
        // The tracker advances only on ticks when this event is posted. After a stretch with a
        // non-qualifying item, prevState is still the level from the last qualifying tick.
        EntityStateTracker.update(event.player, event.playerPatch.getEntityState().getLevel());

        // IEntityState items are called on every dispatched tick with the current level, whether
        // or not it changed.
        if (playerItem.getItem() instanceof IEntityState interactionType) {
            interactionType.AttackInteractionState(event.playerPatch, event.player, event.state);
        }

        // This matches only a rise out of level 0, such as 0→1 or 0→2. It does not match while the
        // level stays at 0 or when it drops to 0. Boost is always passed as true.
        if ((event.prevState == 0 && event.prevState < event.state) &&
                (playerItem.getItem() instanceof IAnticipationState anticipation)) {
            anticipation.AnticipationState(event.playerPatch,event.player, true);
        }

        // This matches a rise out of level 1, such as 1→2, once per rise, because the tracker then
        // holds the new level.
        if ((event.prevState == 1 && event.prevState < event.state) &&
                (playerItem.getItem() instanceof IAttackState attack)) {
            attack.AttackState(event.playerPatch, event.player, true);

        }

        // This matches a rise out of level 2 to any higher level.
        if ((event.prevState == 2 && event.prevState < event.state) &&
                (playerItem.getItem() instanceof IRecoveryState recovery)) {
            recovery.RecoveryState(event.playerPatch,event.player, true);
        }


    }

    /**
     * Returns true if the main-hand item implements at least one of the four state interfaces; the
     * other interfaces are not checked.
     */
    public static boolean isTrustedPatchItem(PlayerTickEvent.Post event) {
        Item item = event.getEntity().getMainHandItem().getItem();

        return Stream.of(
                        IEntityState.class,
                        IAnticipationState.class,
                        IAttackState.class,
                        IRecoveryState.class
                )
                .anyMatch(clazz -> clazz.isInstance(item));
    }
}

/*
 * Defines AnimationEvent, a bus event that snapshots a player's server-side Epic Fight animation
 * (current animation, elapsed time and entity-state level) alongside a caller-supplied previous
 * state level. EntityStateTracker keeps the last state level per player UUID in a static map. A
 * caller can read getPrevious to supply prevState and then record the new level with update.
 */
package lannerix.sl.epicfight.events;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFPlayerAnimationEvent {

    public static class EntityStateTracker {
        /**
         * One static map is shared by every caller and keyed by UUID. The shown code never removes
         * an entry.
         */
        private static final Map<UUID, Integer> lastStates = new HashMap<>();

        public static int getPrevious(Player player) {
            // Returns -1 for a player with no recorded state, so a first comparison always sees a
            // change from any non-negative level.
            return lastStates.getOrDefault(player.getUUID(), -1);
        }

        public static void update(Player player, int newState) {
            lastStates.put(player.getUUID(), newState);
        }
    }


    public static class AnimationEvent extends Event {
        private final PlayerPatch<?> playerPatch;
        private final AssetAccessor<? extends DynamicAnimation> animationAccessor;
        private final Player player;
        private final int state;
        private final int prevState;
        private final float elapsedTime;


        /**
         * prevState is taken as given. The remaining fields are copied from the patch now, so the
         * event keeps these values even after the animator advances.
         */
        public AnimationEvent(PlayerPatch<?> patch, int prevState) {
            this.playerPatch = patch;
            // Reads the server animator whichever side builds the event. The current animation and
            // its elapsed time both come from this one animation player.
            AnimationPlayer animationPlayer = this.playerPatch.getServerAnimator().animationPlayer;
            this.animationAccessor = animationPlayer.getAnimation();
            this.elapsedTime = animationPlayer.getElapsedTime();

            this.player = patch.getOriginal();
            // state is the level number of the patch's current entity state, comparable to
            // prevState and to what EntityStateTracker stores.
            this.state = patch.getEntityState().getLevel();
            this.prevState = prevState;

        }
        public AssetAccessor<? extends DynamicAnimation> getAnimationAccessor() { return this.animationAccessor; }

        public float getElapsedTime() { return this.elapsedTime; }

        public int getPrevState() { return this.prevState; }

        public Player getPlayer() { return this.player; }

        public int getState() { return this.state; }

        public PlayerPatch<?> getPlayerPatch() { return this.playerPatch; }

    }

}

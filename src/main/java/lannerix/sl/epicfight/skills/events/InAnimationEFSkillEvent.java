/*
 * Relays an animation-phase event to a player's skills. It first updates the entity state tracker,
 * then fires at most one phase-entry callback chosen by the previous state, then always fires the
 * general phase callback. Each dispatch passes the player, the skill interface type and a callback
 * that forwards the event with the container the dispatcher supplies.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.events.EFPlayerAnimationEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnAnimationPhaseEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InAnimationEFSkillEvent {

    public static void onEpicFightAnimationPayload(EFPlayerAnimationEvent.AnimationEvent event) {
        Player player = event.getPlayer();
        // This runs before any dispatch, so every skill callback below sees the tracker already
        // updated with the patch's current state level.
        EFPlayerAnimationEvent.EntityStateTracker.update(player, event.getPlayerPatch().getEntityState().getLevel());
        // anticipation
        if (event.getPrevState() == 0 && event.getPrevState() < event.getState()) {
            EFSkillEventDispatcher.SkillDispatcher(player, IOnAnimationPhaseEFSkillEvent.class, (skill, container) -> skill.onAnticipationAnimationEvent(event, container));
        }
        // attack
        if (event.getPrevState() == 1 && event.getPrevState() < event.getState()) {
            EFSkillEventDispatcher.SkillDispatcher(player, IOnAnimationPhaseEFSkillEvent.class, (skill, container) -> skill.onAttackAnimationEvent(event, container));
        }
        // recovery
        if (event.getPrevState() == 2 && event.getPrevState() < event.getState()) {
            EFSkillEventDispatcher.SkillDispatcher(player, IOnAnimationPhaseEFSkillEvent.class, (skill, container) -> skill.onRecoveryAnimationEvent(event, container));
        }

        // This call is unconditional: it runs on every event, after any phase-entry callback.
        EFSkillEventDispatcher.SkillDispatcher(player, IOnAnimationPhaseEFSkillEvent.class, (skill, container) -> skill.onAnimationPhaseEvent(event, container));
    }
}

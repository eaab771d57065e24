/*
 * Empty default hooks let a skill react to player animation phases (anticipation, attack,
 * recovery, or any phase), each getting the animation event and the skill's SkillContainer; an
 * implementer overrides only the phases it needs.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import lannerix.sl.epicfight.events.EFPlayerAnimationEvent;
import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnAnimationPhaseEFSkillEvent extends EpicFightSkillEvent {

    default void onAnticipationAnimationEvent(EFPlayerAnimationEvent.AnimationEvent anticipationEvent, SkillContainer container) {
    }

    default void onAttackAnimationEvent(EFPlayerAnimationEvent.AnimationEvent attackEvent, SkillContainer container) {
    }

    default void onRecoveryAnimationEvent(EFPlayerAnimationEvent.AnimationEvent recoveryEvent, SkillContainer container) {
    }

    /**
     * Takes the same AnimationEvent type as the three named phase hooks, so only the hook name
     * tells the cases apart.
     */
    default void onAnimationPhaseEvent(EFPlayerAnimationEvent.AnimationEvent phaseEvent, SkillContainer container) {
    }
}

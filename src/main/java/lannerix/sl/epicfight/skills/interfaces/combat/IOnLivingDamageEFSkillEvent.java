/*
 * Six empty default hooks pair LivingDamageEvent's Pre and Post stages with player-dealt, dealt
 * and taken damage, and each gets the skill's SkillContainer; a skill overrides only those it
 * needs.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingDamageEFSkillEvent extends EpicFightSkillEvent {

    /**
     * Uses the same Pre event type as onDealPreDamageEvent, so only the method name separates
     * player-dealt damage from general dealt damage.
     */
    default void onDealPrePlayerDamageEvent(LivingDamageEvent.Pre preEvent, SkillContainer container) {
    }

    default void onDealPostPlayerDamageEvent(LivingDamageEvent.Post postEvent, SkillContainer container) {
    }

    default void onDealPreDamageEvent(LivingDamageEvent.Pre preEvent, SkillContainer container) {
    }

    default void onTakePreDamageEvent(LivingDamageEvent.Pre preEvent, SkillContainer container) {
    }

    default void onDealPostDamageEvent(LivingDamageEvent.Post postEvent, SkillContainer container) {
    }

    default void onTakePostDamageEvent(LivingDamageEvent.Post postEvent, SkillContainer container) {
    }
}

/*
 * Empty default hook getting a LivingBreatheEvent and the skill's SkillContainer, overridden by a
 * skill only to react to breathing.
 */
package lannerix.sl.epicfight.skills.interfaces.movement;

import net.neoforged.neoforge.event.entity.living.LivingBreatheEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingBreathEFSkillEvent extends EpicFightSkillEvent {
    default void onLivingBreathEvent(LivingBreatheEvent event, SkillContainer container) {
    }
}

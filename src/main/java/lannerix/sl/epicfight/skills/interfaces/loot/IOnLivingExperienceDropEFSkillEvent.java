/*
 * Empty default hook getting a LivingExperienceDropEvent and the SkillContainer, overridden by a
 * skill only to react to experience drops.
 */
package lannerix.sl.epicfight.skills.interfaces.loot;

import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingExperienceDropEFSkillEvent extends EpicFightSkillEvent {
    default void onLivingExperienceDropEvent(LivingExperienceDropEvent event, SkillContainer container) {
    }
}

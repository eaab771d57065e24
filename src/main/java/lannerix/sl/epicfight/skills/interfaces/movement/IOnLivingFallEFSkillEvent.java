/*
 * Empty default hook getting a LivingFallEvent and the SkillContainer, overridden by a skill only
 * to react to falls.
 */
package lannerix.sl.epicfight.skills.interfaces.movement;

import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingFallEFSkillEvent extends EpicFightSkillEvent {
    default void onLivingFallEvent(LivingFallEvent event, SkillContainer container) {
    }
}

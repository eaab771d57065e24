/*
 * Empty default hook getting a LivingDropsEvent and the SkillContainer, overridden by a skill only
 * to react to drops.
 */
package lannerix.sl.epicfight.skills.interfaces.loot;

import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingDropsEFSkillEvent extends EpicFightSkillEvent {
    default void onLivingDropsEvent(LivingDropsEvent event, SkillContainer container) {
    }
}

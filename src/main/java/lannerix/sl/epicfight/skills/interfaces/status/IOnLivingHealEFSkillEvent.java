/*
 * Declares an optional hook that takes a NeoForge LivingHealEvent together with a SkillContainer;
 * its default body does nothing, so implementers override it only when they need it.
 */
package lannerix.sl.epicfight.skills.interfaces.status;

import net.neoforged.neoforge.event.entity.living.LivingHealEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingHealEFSkillEvent extends EpicFightSkillEvent {

    default void onLivingHealEvent(LivingHealEvent event, SkillContainer container) {}



}

/*
 * Declares optional hooks for the four MobEffectEvent kinds (added, removed, expired and
 * applicable), each paired with a SkillContainer. Every default body is empty, so an implementer
 * overrides only the kinds it cares about.
 */
package lannerix.sl.epicfight.skills.interfaces.status;

import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnMobEffectEFSkillEvent extends EpicFightSkillEvent {

    default void onAddedMobEffect(MobEffectEvent.Added event, SkillContainer container) {}

    default void onRemoveMobEffect(MobEffectEvent.Remove event, SkillContainer container) {}

    default void onExpiredMobEffect(MobEffectEvent.Expired event, SkillContainer container) {}

    default void onApplicableMobEffect(MobEffectEvent.Applicable event, SkillContainer container) {}


}

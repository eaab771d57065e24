/*
 * Empty default hook getting a LivingKnockBackEvent and the skill's SkillContainer, so an
 * implementing skill overrides it only to react to knockback.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingKnockBackEFSkillEvent extends EpicFightSkillEvent {
    default void onLivingKnockBackEvent(LivingKnockBackEvent event, SkillContainer container) {
    }
}

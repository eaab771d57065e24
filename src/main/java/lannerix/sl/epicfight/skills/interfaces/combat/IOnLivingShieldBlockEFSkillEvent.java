/*
 * Two empty default hooks, one named for a shield block done and one for being blocked, share the
 * LivingShieldBlockEvent type and get the skill's SkillContainer.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingShieldBlockEFSkillEvent extends EpicFightSkillEvent {
    default void onLivingShieldBlockedEvent(LivingShieldBlockEvent event, SkillContainer container) {
    }

    default void onLivingShieldBlockEvent(LivingShieldBlockEvent event, SkillContainer container) {
    }
}

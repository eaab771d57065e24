/*
 * Two empty default hooks each get a LivingDeathEvent and the SkillContainer, one named for a
 * death and one for a kill, so a skill may override either, both or neither.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingDeathEFSkillEvent extends EpicFightSkillEvent {
    default void onLivingDeathEvent(LivingDeathEvent event, SkillContainer container) {
    }

    default void onLivingKillEvent(LivingDeathEvent event, SkillContainer container) {
    }
}

/*
 * Empty default hook getting a NeoForge AttackEntityEvent and the skill's SkillContainer, so an
 * implementing skill overrides it only to react to attacks.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnAttackEntityEFSkillEvent extends EpicFightSkillEvent {

    default void onAttackEntity(AttackEntityEvent event, SkillContainer container) {
    }
}

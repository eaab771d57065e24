/*
 * Empty default hook getting an EFAttackSpeedEvent and the skill's SkillContainer, so an
 * implementing skill overrides it only to react to attack speed.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import lannerix.sl.epicfight.events.EFPlayerAttackSpeedEvent;
import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnAttackSpeedEFSkillEvent extends EpicFightSkillEvent {
    default void onAttackSpeed(EFPlayerAttackSpeedEvent.EFAttackSpeedEvent event, SkillContainer container) {
    }
}

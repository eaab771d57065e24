/*
 * Three empty default targeting hooks take distinct EFOnTargetEvent nested types (general, server
 * and client), each with the SkillContainer, so a skill overrides only the sides it needs.
 */
package lannerix.sl.epicfight.skills.interfaces.ia;

import lannerix.sl.epicfight.events.EFOnTargetEvent;
import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnTargetEntityEFSkillEvent extends EpicFightSkillEvent {

    default void onTargetEntity(EFOnTargetEvent.EpicFightTargetEvent event, SkillContainer container) {
    }

    default void onServerTargetEntity(EFOnTargetEvent.EpicFightServerTargetEvent event, SkillContainer container) {
    }

    default void onClientTargetEntity(EFOnTargetEvent.EpicFightClientTargetEvent event, SkillContainer container) {
    }
}

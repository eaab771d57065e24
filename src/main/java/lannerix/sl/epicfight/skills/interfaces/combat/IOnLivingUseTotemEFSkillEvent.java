/*
 * Two empty default hooks, one named for using a totem and one for triggering it, share the
 * LivingUseTotemEvent type and get the SkillContainer.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingUseTotemEFSkillEvent extends EpicFightSkillEvent{

    default void onLivingUseTotemEvent(LivingUseTotemEvent event, SkillContainer container) {
    }
    default void onLivingTriggerTotemEvent(LivingUseTotemEvent event, SkillContainer container) {
    }
}

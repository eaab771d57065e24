/*
 * Three empty default hooks get a LivingIncomingDamageEvent plus SkillContainer, split by name
 * into player-dealt, dealt and taken incoming damage; all three share one event type, so only the
 * hook that is called tells the cases apart.
 */
package lannerix.sl.epicfight.skills.interfaces.combat;

import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingIncomingDamageEFSkillEvent extends EpicFightSkillEvent {

    default void onLivingIncomingPlayerDealtDamageEvent(LivingIncomingDamageEvent event, SkillContainer container) {
    }

    default void onLivingIncomingDealtDamageEvent(LivingIncomingDamageEvent event, SkillContainer container) {
    }

    default void onLivingIncomingTakeDamageEvent(LivingIncomingDamageEvent event, SkillContainer container) {
    }
}

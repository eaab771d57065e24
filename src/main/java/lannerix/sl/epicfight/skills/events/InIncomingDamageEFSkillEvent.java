/*
 * Routes an incoming-damage event to the skills of the players involved. The damaged player gets
 * one callback and the responsible player gets another. Direct hits by that player get a third
 * callback.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnLivingIncomingDamageEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InIncomingDamageEFSkillEvent {

    public static void onSkillIncomingDamagePayload(LivingIncomingDamageEvent event) {
        LivingEntity target = event.getEntity();
        DamageSource damageSource = event.getSource();
        Entity source = damageSource.getEntity();
        // Target callbacks run before source callbacks, so a player hurting themselves sees the
        // take side first.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnLivingIncomingDamageEFSkillEvent.class, (skill, container) -> skill.onLivingIncomingTakeDamageEvent(event, container));
        }
        if (source instanceof Player playerSource) {
            EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingIncomingDamageEFSkillEvent.class, (skill, container) -> skill.onLivingIncomingDealtDamageEvent(event, container));
            // This requires the player to be the direct entity and the message id to be "player".
            // Projectile or other indirect damage reaches only the general dealt callback above.
            if (damageSource.getDirectEntity() == playerSource && damageSource.getMsgId().equals("player")) {
                EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingIncomingDamageEFSkillEvent.class, (skill, container) -> skill.onLivingIncomingPlayerDealtDamageEvent(event, container));
            }
        }
    }
}

/*
 * Reports a shield block to both sides: the blocking player's skills through one callback and the
 * attacking player's skills through another. It then returns the same event.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnLivingShieldBlockEFSkillEvent;
import lannerix.sl.library.annotations.ErrorHandled;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InShieldBlockEFSkillEvent {

    @ErrorHandled
    public static LivingShieldBlockEvent onSkillLivingShieldBlockPayload(LivingShieldBlockEvent event) {
        LivingEntity target = event.getEntity();
        Entity source = event.getDamageSource().getEntity();
        // The blocker, taken from getEntity, is routed to onLivingShieldBlockedEvent, while the
        // attacker below goes to onLivingShieldBlockEvent.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnLivingShieldBlockEFSkillEvent.class, (skill, container) -> skill.onLivingShieldBlockedEvent(event, container));
        }
        // The attacker is the damage source's credited entity, so a block against unattributed
        // damage only reaches the blocker.
        if (source instanceof Player playerSource) {
            EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingShieldBlockEFSkillEvent.class, (skill, container) -> skill.onLivingShieldBlockEvent(event, container));
        }
        // The event is returned whether or not any dispatch ran.
        return event;
    }
}

/*
 * Passes a knockback event to the skills of the entity being knocked back, when it is a player.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnLivingKnockBackEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InKnockBackEFSkillEvent {

    public static void onSkillLivingKnockBackPayload(LivingKnockBackEvent event) {
        LivingEntity target = event.getEntity();
        // The attacker is not looked up, so only the knocked-back player's skills are called;
        // non-players and null skip the dispatch.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnLivingKnockBackEFSkillEvent.class, (skill, container) -> skill.onLivingKnockBackEvent(event, container));
        }
    }
}

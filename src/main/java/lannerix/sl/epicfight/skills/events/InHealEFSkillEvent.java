/*
 * Passes a heal event to the healed entity's skills when that entity is a player.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.status.IOnLivingHealEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InHealEFSkillEvent {

    public static void onHealPayload(LivingHealEvent event) {
        LivingEntity target = event.getEntity();
        // Only the healed entity is considered; other living entities and null skip the dispatch
        // entirely.
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer, IOnLivingHealEFSkillEvent.class, (skill, container) -> skill.onLivingHealEvent(event, container));
        }
    }
}

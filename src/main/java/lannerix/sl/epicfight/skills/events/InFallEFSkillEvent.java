/*
 * Passes a fall event to the falling entity's skills when that entity is a player.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.movement.IOnLivingFallEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InFallEFSkillEvent {

    public static void onFallPayload(LivingFallEvent event) {
        LivingEntity target = event.getEntity();
        // Non-player and null entities skip the dispatch; the callback forwards the same event
        // object, with the dispatcher's container, to the skill's fall handler.
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer, IOnLivingFallEFSkillEvent.class, (skill, container) -> skill.onLivingFallEvent(event, container));
        }
    }
}

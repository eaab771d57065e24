/*
 * Forwards a breathe event to the breathing entity's skills when that entity is a player; other
 * living entities are ignored.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingBreatheEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.movement.IOnLivingBreathEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InBreathEFSkillEvent {

    public static void onBreathPayload(LivingBreatheEvent event) {
        LivingEntity target = event.getEntity();
        // Non-player entities and null skip the dispatch; the callback passes the original event
        // object along with the container the dispatcher supplies.
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer, IOnLivingBreathEFSkillEvent.class, (skill, container) -> skill.onLivingBreathEvent(event, container));
        }
    }
}

/*
 * Passes a drops event to the skills of the player credited with the kill, taken from the event's
 * damage source.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.loot.IOnLivingDropsEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InDropsEFSkillEvent {

    public static void onDropsPayload(LivingDropsEvent event) {
        Entity source = event.getSource().getEntity();
        // Only the killer is consulted; a dying player gets no callback for their own drops unless
        // they are also the credited source.
        if (source instanceof Player sourcePlayer) {
            EFSkillEventDispatcher.SkillDispatcher(sourcePlayer, IOnLivingDropsEFSkillEvent.class, (skill, container) -> skill.onLivingDropsEvent(event, container));
        }
    }
}

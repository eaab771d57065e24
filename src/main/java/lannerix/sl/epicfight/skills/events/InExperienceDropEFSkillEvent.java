/*
 * Passes an experience-drop event to the skills of the attacking player recorded on the event.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.loot.IOnLivingExperienceDropEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InExperienceDropEFSkillEvent {

    public static void onExperienceDropPayload(LivingExperienceDropEvent event) {
        Player source = event.getAttackingPlayer();
        // The attacking player can be null when no player is recorded, and the pattern match then
        // skips the dispatch.
        if (source instanceof Player sourcePlayer) {
            EFSkillEventDispatcher.SkillDispatcher(sourcePlayer, IOnLivingExperienceDropEFSkillEvent.class, (skill, container) -> skill.onLivingExperienceDropEvent(event, container));
        }
    }
}

/*
 * Sends a death event to the skills of the dying player and of the killing player, each through
 * its own callback of the death skill interface.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnLivingDeathEFSkillEvent;
import lannerix.sl.library.annotations.ErrorHandled;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InDeathEFSkillEvent {

    @ErrorHandled
    public static void onSkillDeathPayload(LivingDeathEvent event) {
        LivingEntity target = event.getEntity();
        Entity source = event.getSource().getEntity();
        // The victim goes first: when two players are involved, the victim's skills see the death
        // before the killer's see the kill. A self-inflicted death reaches both callbacks on the
        // same player.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnLivingDeathEFSkillEvent.class, (skill, container) -> skill.onLivingDeathEvent(event, container));
        }
        // The source entity is null for deaths with no credited entity, so no kill callback runs
        // then.
        if (source instanceof Player playerSource) {
            EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingDeathEFSkillEvent.class, (skill, container) -> skill.onLivingKillEvent(event, container));
        }
    }
}

/*
 * Provides three entry points for targeting events: general, server and client. Each sends its
 * event to the player's skills through a different callback of the targeting skill interface.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.events.EFOnTargetEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.ia.IOnTargetEntityEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InTargetEFSkillEvent {

    public static void onTargetPayload(EFOnTargetEvent.EpicFightTargetEvent event) {
        Player target = event.getPlayer();
        // The variable is already typed Player, so the match only skips a null player.
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer, IOnTargetEntityEFSkillEvent.class, (skill, container) -> skill.onTargetEntity(event, container));
        }
    }

    // The server variant follows the same flow, routed to onServerTargetEntity.
    public static void onServerTargetPayload(EFOnTargetEvent.EpicFightServerTargetEvent event) {
        Player target = event.getPlayer();
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer, IOnTargetEntityEFSkillEvent.class, (skill, container) -> skill.onServerTargetEntity(event, container));
        }
    }

    // The client variant is routed to onClientTargetEntity; none of the three entry points
    // forwards to another.
    public static void onClientTargetPayload(EFOnTargetEvent.EpicFightClientTargetEvent event) {
        Player target = event.getPlayer();
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer, IOnTargetEntityEFSkillEvent.class, (skill, container) -> skill.onClientTargetEntity(event, container));
        }
    }
}

/*
 * Provides three entry points for use-input events: one for the server, one for the client and one
 * general. Each forwards its event to the player's skills through its own callback on the
 * use-input skill interface. The entry points do not call each other, so a skill only sees the
 * variant its caller sends.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.events.EFKeyUseInputEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.movement.IOnPlayerUseInputEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InPlayerUseItemEFSkillEvent {

    public static void onEpicFightUseServerItemPayload(EFKeyUseInputEvent.ServerUseInputEvent event) {
        Player target = event.getPlayer();
        // The variable is already typed Player, so this check only rejects null.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnPlayerUseInputEFSkillEvent.class, (skill, container) -> skill.onPlayerServerUseInputEvent(event, container));
        }
    }

    // Follows the same flow as the server path but invokes the client callback.
    public static void onEpicFightUseClientItemPayload(EFKeyUseInputEvent.ClientUseInputEvent event) {
        Player target = event.getPlayer();
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnPlayerUseInputEFSkillEvent.class, (skill, container) -> skill.onPlayerClientUseInputEvent(event, container));
        }
    }

    // The general variant is routed to the third callback, separate from the server and client
    // ones.
    public static void onEpicFightUseItemPayload(EFKeyUseInputEvent.UseInputEvent event) {
        Player target = event.getPlayer();
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnPlayerUseInputEFSkillEvent.class, (skill, container) -> skill.onPlayerUseInputEvent(event, container));
        }
    }
}

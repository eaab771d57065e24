/*
 * Hands a movement-input event to its player's skills and returns the same event to the caller.
 */
package lannerix.sl.epicfight.skills.events;

import lannerix.sl.epicfight.client.events.EFMovementInputEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.movement.IOnMovementInputEFSkillEvent;
import lannerix.sl.library.annotations.ErrorHandled;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InMovementInputEFSkillEvent {

    @ErrorHandled
    public static EFMovementInputEvent.InputEvent onMovementInputPayload(EFMovementInputEvent.InputEvent event) {
        // A null player skips the dispatch, but the event is still returned.
        if (event.getPlayer() != null) {
            EFSkillEventDispatcher.SkillDispatcher(event.getPlayer(), IOnMovementInputEFSkillEvent.class, (skill, container) -> skill.onMovementInputEvent(event, container));
        }
        // The returned object is the instance received, so any changes skills make to it are
        // visible through the return value.
        return event;
    }
}

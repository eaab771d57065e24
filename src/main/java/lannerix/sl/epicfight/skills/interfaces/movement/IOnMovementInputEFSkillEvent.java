/*
 * Empty default hook passing a client movement input event and the SkillContainer to a skill that
 * overrides it.
 */
package lannerix.sl.epicfight.skills.interfaces.movement;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import lannerix.sl.epicfight.client.events.EFMovementInputEvent;
import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnMovementInputEFSkillEvent extends EpicFightSkillEvent {
    /**
     * OnlyIn(Dist.CLIENT) strips this method outside the client, so only client-side code may call
     * it.
     */
    @OnlyIn(Dist.CLIENT)
    default void onMovementInputEvent(EFMovementInputEvent.InputEvent movementInput, SkillContainer container) {
    }
}

/*
 * Empty default hooks pass key-use input to a skill as a client, server or general event type,
 * each with the SkillContainer; a skill overrides only the sides it handles.
 */
package lannerix.sl.epicfight.skills.interfaces.movement;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import lannerix.sl.epicfight.events.EFKeyUseInputEvent;
import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnPlayerUseInputEFSkillEvent extends EpicFightSkillEvent {
    /**
     * OnlyIn(Dist.CLIENT) strips this hook outside the client; the server and general hooks below
     * carry no such mark.
     */
    @OnlyIn(Dist.CLIENT)
    default void onPlayerClientUseInputEvent(EFKeyUseInputEvent.ClientUseInputEvent clientUseInputEvent, SkillContainer container) {
    }

    default void onPlayerServerUseInputEvent(EFKeyUseInputEvent.ServerUseInputEvent serverUseInputEvent, SkillContainer container) {
    }

    default void onPlayerUseInputEvent(EFKeyUseInputEvent.UseInputEvent useInputEvent, SkillContainer container) {
    }
}

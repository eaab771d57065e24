/*
 * Re-posts each movement input update as an InputEvent that also carries the local player's Epic
 * Fight patch. A second listener in the same class receives that event and hands it to the skill
 * movement input handler, so skills see input with the patch already looked up.
 */
package lannerix.sl.epicfight.client.events;

import javax.annotation.Nullable;

import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;

import lannerix.sl.epicfight.skills.events.InMovementInputEFSkillEvent;
import lannerix.sl.library.client.events.PlayerMovementInputEvent;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class EFMovementInputEvent {

    @SubscribeEvent
    public static void onPlayerMovementInput(MovementInputUpdateEvent event) {
        // Posted on the game bus, where onMovementInput below is subscribed.
        NeoForge.EVENT_BUS.post(new InputEvent(event));
    }

    /**
     * Movement input event that also carries the local player's Epic Fight patch
     */
    public static class InputEvent extends PlayerMovementInputEvent.AInputEvent {
        @Nullable private final LocalPlayerPatch localPlayerPatch;

        public InputEvent(MovementInputUpdateEvent event) {
            super(event);
            // The cast assumes the entity is the client's LocalPlayer. The patch may be null, so
            // consumers must check it.
            localPlayerPatch = EpicFightCapabilities.getLocalPlayerPatch((LocalPlayer) event.getEntity());
        }

        @Nullable
        public LocalPlayerPatch getLocalPlayerPatch() {
            return localPlayerPatch;
        }
    }

    /**
     * Forwards the {@link InputEvent} to the skill movement input handler
     * @param event input helper
     */
    @SubscribeEvent
    public static void onMovementInput(InputEvent event) {
        InMovementInputEFSkillEvent.onMovementInputPayload(event);
    }
}

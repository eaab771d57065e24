/*
 * On each server-side player tick, takes the main-hand item, or the off-hand item when the main
 * hand is empty, and looks up its Epic Fight item capability and the player's server patch. It
 * then asks the capability for the combat style that applies to that patch. A null style or the
 * INVALID marker triggers an error log. A key built from the player, the item and the capability
 * class is passed to RunOnceTask, so repeated ticks with the same weapon do not flood the log.
 */
package lannerix.sl.epicfight.events;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.epicfight.capability.StyleInvalid;
import lannerix.sl.library.execution.control.RunOnceTask;
import lannerix.sl.library.execution.policy.ErrorPolicy;
import lannerix.sl.library.execution.policy.ExecutionTasks;
import lannerix.sl.library.util.helper.player.PlayerHelper;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;

public class EFCapabilityAuditEvent {

    @SubscribeEvent
    public static void capabilityAudit(PlayerTickEvent.Post event) {
        inCapabilityAudit(event);
    }

    private static void inCapabilityAudit(PlayerTickEvent.Post event) {
        Player player = PlayerHelper.safeParametricePlayerTickEvent(event);
        // Client ticks are skipped, so the ServerPlayer cast further down relies on this return.
        if (player == null || player.level().isClientSide) {
            return;
        }

        // The main hand wins, so an off-hand weapon is only audited while the main hand is empty.
        ItemStack itemStack =  !player.getMainHandItem().isEmpty()
                ? player.getMainHandItem()
                : player.getOffhandItem();

        if (itemStack.isEmpty()) return;

        Optional<CapabilityItem> optionalCap = EpicFightCapabilities.getItemCapability(itemStack);
        if (optionalCap.isEmpty()) return;

        ServerPlayerPatch patch = EpicFightCapabilities.getServerPlayerPatch((ServerPlayer) player);
        if (patch == null) return;

        CapabilityItem weapon = optionalCap.get();

        Style style = weapon.getStyle(patch);

        if (style == null || style == StyleInvalid.INVALID) {

            String key = buildOnceKey(player, itemStack, weapon);

            // Log each player/item/capability combination only once
            RunOnceTask.runOnce(ErrorPolicy.IGNORE, key, () -> logInvalidCapability(player, itemStack, weapon, style));
        }
    }

    /**
     * Uses the item type rather than the stack, so two stacks of the same item with different data
     * share one key and log only once.
     */
    private static String buildOnceKey(Player player, ItemStack stack, CapabilityItem cap) {
        return player.getUUID() + "|" +
                stack.getItem() + "|" +
                cap.getClass().getName();
    }

    private static void logInvalidCapability(
            Player player,
            ItemStack stack,
            CapabilityItem cap,
            Object style
    ) {
        String capClass = cap.getClass().getName();
        // The category is read through a fallback that yields "Invalid" instead of the real
        // category.
        String category = ExecutionTasks.getAndFallback(() -> cap.getWeaponCategory().toString(), "Invalid");

        // The style argument is typed Object, so a null style still fills its placeholder.
        SLMEpicFight.LOGGER.error("""
                [EF Capability Audit]
                INVALID STYLE DETECTED
                
                Player: {}
                Item: {}
                Capability: {}
                Category: {}
                Style: {}
                
                Possible causes:
                - Broken mod compatibility
                - Incorrect capability injection
                - Corrupted state
                """,
                player.getName().getString(),
                stack,
                capClass,
                category,
                style
        );
    }

}

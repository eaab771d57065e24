package lannerix.sl.epicfight.events;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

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

/**
 * Each tick, logs a held item whose Epic Fight capability gives no valid style for the player.
 */
public class EFCapabilityAuditEvent {

    @SubscribeEvent
    public static void capabilityAudit(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires at START and END of every tick, so keeping only END runs the audit
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        inCapabilityAudit(event);
    }

    private static void inCapabilityAudit(TickEvent.PlayerTickEvent event) {
        Player player = PlayerHelper.safeParametricePlayerTickEvent(event);
        if (player == null || player.m_9236_().f_46443_) {
            return;
        }

        // The second stack is checked only when the first is empty.
        ItemStack itemStack =  !player.m_21205_().m_41619_()
                ? player.m_21205_()
                : player.m_21206_();

        if (itemStack.m_41619_()) return;

        Optional<CapabilityItem> optionalCap = EpicFightCapabilities.getItemCapability(itemStack);
        if (optionalCap.isEmpty()) return;

        ServerPlayerPatch patch = EpicFightCapabilities.getServerPlayerPatch((ServerPlayer) player);
        if (patch == null) return;

        CapabilityItem weapon = optionalCap.get();

        Style style = weapon.getStyle(patch);

        // A null style is reported the same way as StyleInvalid.INVALID.
        if (style == null || style == StyleInvalid.INVALID) {

            // The key holds the player, the item and the capability class, but not the stack's
            // count or data, nor the style. Every stack of one item therefore logs once per
            // player, and a later change of invalid style is not logged again.
            String key = buildOnceKey(player, itemStack, weapon);

            // Log each player/item/capability combination only once
            RunOnceTask.runOnce(ErrorPolicy.IGNORE, key, () -> logInvalidCapability(player, itemStack, weapon, style));
        }
    }

    private static String buildOnceKey(Player player, ItemStack stack, CapabilityItem cap) {
        return player.m_20148_() + "|" +
                stack.m_41720_() + "|" +
                cap.getClass().getName();
    }

    private static void logInvalidCapability(
            Player player,
            ItemStack stack,
            CapabilityItem cap,
            Object style
    ) {
        String capClass = cap.getClass().getName();
        String category = ExecutionTasks.getAndFallback(() -> cap.getWeaponCategory().toString(), "Invalid");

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
                player.m_7755_().getString(),
                stack,
                capClass,
                category,
                style
        );
    }

}

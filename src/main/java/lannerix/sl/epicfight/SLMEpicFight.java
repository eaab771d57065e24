/*
 * Bootstraps the mod. The constructor first prepares a data-driven folder under the game
 * directory. It then attaches mod-bus listeners and the creative tab register, registers the
 * common game-bus handler classes and an extra Style enum, and finally runs the client-only
 * registrations, but only when the logical client side is valid. All of this wiring happens during
 * construction, before the buses start firing loading and gameplay events.
 */
package lannerix.sl.epicfight;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

import lannerix.sl.epicfight.capability.StyleInvalid;
import lannerix.sl.epicfight.client.commands.SLMEpicFightClientCommands;
import lannerix.sl.epicfight.client.events.EFAwayFromKeyboardEvent;
import lannerix.sl.epicfight.client.events.EFMovementInputEvent;
import lannerix.sl.epicfight.client.events.EFStaminaOverlayEvent;
import lannerix.sl.epicfight.commands.SLMEpicFightCommands;
import lannerix.sl.epicfight.events.EFCapabilityAuditEvent;
import lannerix.sl.epicfight.events.EFEventRunner;
import lannerix.sl.epicfight.events.EFKeyUseInputEvent;
import lannerix.sl.epicfight.events.EFOnTargetEvent;
import lannerix.sl.epicfight.events.EFPlayerAttackSpeedEvent;
import lannerix.sl.epicfight.events.interactions.EFPlayerInteractionEvent;
import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem;
import lannerix.sl.epicfight.resources.register.EpicFightAssetsAccessorFinder;
import lannerix.sl.epicfight.runner.executor.ExecuteLegacyRunnerClient;
import lannerix.sl.epicfight.runner.screen.LegacyRunnerScreenHandler;
import lannerix.sl.epicfight.util.helper.animation.VirtualAnimationRegistry;
import lannerix.sl.library.SLLCore;
import lannerix.sl.library.execution.policy.LogicalPolicy;
import lannerix.sl.library.util.io.BuildPathOrFile;

import yesman.epicfight.world.capabilities.item.Style;

@Mod(SLMEpicFight.MODID)
public class SLMEpicFight {


    /**
     * Shared namespace, used for the tab registry, the tab key, the Style enum registration and
     * the data folder name.
     */
    public static final String MODID = "slm_epicfight";
    public static final Logger LOGGER = LogUtils.getLogger();


    public SLMEpicFight(IEventBus modEventBus) {

        // Resolves to <game dir>/data_driven/slm_epicfight, so the folder name follows MODID.
        BuildPathOrFile.buildPathFolder(SLLCore.gameDir.resolve("data_driven").resolve(MODID));

        // Mod-bus listeners receive loading-time events; the game-bus registrations below receive
        // runtime events instead.
        modEventBus.addListener(EpicFightAssetsAccessorFinder::onAddPackFinders);
        modEventBus.addListener(VirtualAnimationRegistry::initializeVirtualizationProtocol);
        SLMEpicFightTab.REGISTRY.register(modEventBus);

        // Registering a Class rather than an instance hooks only that class's static
        // @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(EFEventRunner.class);
        NeoForge.EVENT_BUS.register(EFPlayerInteractionEvent.class);
        NeoForge.EVENT_BUS.register(SLMEpicFightCommands.class);
        NeoForge.EVENT_BUS.register(EFPlayerAttackSpeedEvent.class);
        NeoForge.EVENT_BUS.register(EFKeyUseInputEvent.class);
        NeoForge.EVENT_BUS.register(EFOnTargetEvent.class);
        NeoForge.EVENT_BUS.register(EFCapabilityAuditEvent.class);

        Style.ENUM_MANAGER.registerEnumCls(MODID, StyleInvalid.class);

        // Client-side handler classes are registered only when this side check passes; otherwise
        // the method below is never called.
        if (LogicalPolicy.LOGICAL_CLIENT.isValidSide()) SLMEpicFightClient(modEventBus);
    }
    /**
     * An ordinary instance method called from the constructor, and the only place the client-side
     * handler classes are registered.
     */
    public void SLMEpicFightClient(IEventBus modEventBus) {

        modEventBus.addListener(ExecuteLegacyRunnerClient::onLoadComplete);

        NeoForge.EVENT_BUS.register(SLMEpicFightClientCommands.class);

        NeoForge.EVENT_BUS.register(EFMovementInputEvent.class);
        NeoForge.EVENT_BUS.register(LegacyRunnerScreenHandler.class);
        NeoForge.EVENT_BUS.register(EFStaminaOverlayEvent.class);
        NeoForge.EVENT_BUS.register(EFAwayFromKeyboardEvent.class);

        NeoForge.EVENT_BUS.register(ShapeJsonReaderSystem.class);
    }
}

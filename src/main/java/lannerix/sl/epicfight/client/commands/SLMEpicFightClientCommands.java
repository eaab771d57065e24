/*
 * Adds client-side commands under /sl module epicfight. One reloads the weaponry shape data and
 * reports to chat before and after. The other toggles a flag that the player tick handler reads to
 * draw particles from the hand in use. The flag is static, so the toggle lasts until the command
 * is run again.
 */
package lannerix.sl.epicfight.client.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem;
import lannerix.sl.epicfight.model.weaponry.ShapeParticleEngine;
import lannerix.sl.library.client.particle.emitters.SimpleParticleEmitter;

public class SLMEpicFightClientCommands {

    /**
     * Off by default, and flipped only by the testWeaponryData command.
     */
    private static boolean TEST_WEAPONRY_DATA = false;
    /**
     * Captured once when the class loads; mc.player is still read fresh on each command.
     */
    private static final Minecraft mc = Minecraft.getInstance();
    private static final SimpleParticleEmitter EMITTER = new SimpleParticleEmitter(ParticleTypes.ELECTRIC_SPARK);

    @SubscribeEvent
    public static void registerCommandEvent(RegisterClientCommandsEvent event) {
        registerClient(event.getDispatcher());
    }
    @SubscribeEvent
    public static void tickPlayer(PlayerTickEvent.Post event) {
        if (TEST_WEAPONRY_DATA) {
            Player player = event.getEntity();
            // Runs on every post-tick of a player while the flag is on, emitting from whichever
            // hand that player is using with the shared spark emitter.
            ShapeParticleEngine.generateHandParticles(player,
                    player.getUsedItemHand(), EMITTER, 5f);
        }
    }

    public static void registerClient(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("sl")
                .then(Commands.literal("module")
                        .then(Commands.literal("epicfight")
                                .then(Commands.literal("reloadWeaponryData").executes(ctx ->
                                        reloadWeaponryData()))
                                .then(Commands.literal("testWeaponryData").executes(ctx -> {
                                    // Toggled before the player check, so the flag flips even when
                                    // no local player exists and the command returns 0.
                                    TEST_WEAPONRY_DATA = !TEST_WEAPONRY_DATA;

                                    String msg = TEST_WEAPONRY_DATA ?
                                            "Initializing test particles for the Weaponry Data" :
                                            "Finalizing test particles for the Weaponry Data";

                                    LocalPlayer player = mc.player;
                                    if (player == null) return 0;

                                    player.displayClientMessage(Component.literal(msg)
                                            .withStyle(ChatFormatting.YELLOW), false);
                                    return 1;
                                })))));
    }
    /**
     * Returns 0 without reloading when there is no local player. Otherwise it messages before and
     * after the reload and returns 1 as the success count.
     */
    private static int reloadWeaponryData() {

        LocalPlayer player = mc.player;

        if (player == null) return 0;

        player.displayClientMessage(Component.literal("Reassigning configuration sequence for Weaponry Data!"), false);

        ShapeJsonReaderSystem.reloadWeaponryParams();

        player.displayClientMessage(Component.literal("Done!"), false);

        return 1;

    }
}

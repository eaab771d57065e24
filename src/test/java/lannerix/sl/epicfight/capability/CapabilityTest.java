/*
 * Tests three behaviours against the running test game. First, a capability whose style provider
 * returns null shows INVALID in its tooltip and is logged once for a held item over several ticks.
 * Second, StaticAnimation.begin exposes the patch through AnimationRenderContext only while it
 * runs. Third, joint world coordinates combine the joint position, an offset, the player's facing
 * and its position; that test moves the shared server player and restores its position afterwards.
 */
package lannerix.sl.epicfight.capability;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;
import lannerix.sl.epicfight.model.JointModelCordReader;
import lannerix.sl.epicfight.mutator.HooksTest;
import lannerix.sl.epicfight.mutator.WeaponTypeHook;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.ServerAnimator;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

class CapabilityTest {
    @BeforeAll
    static void startGame() {
        TestGame.start();
    }

    @Test
    void nullStyleShowsInvalidAndIsAuditedOncePerPlayerAndItem() {
        ServerPlayer player = TestGame.GAME.serverPlayer;
        List<Component> tooltip = new ArrayList<>();
        // The provider returns null for any player, so the tooltip's first line must show the
        // placeholder style.
        CapabilityItem.builder().styleProvider(p -> null).build()
                .modifyItemTooltip(ItemStack.EMPTY, tooltip, EpicFightCapabilities.getPlayerPatch(player));
        assertEquals("Style: INVALID", tooltip.get(0).getString());

        // a test item whose weapon type gives no style, set up as a data pack would
        ResourceLocation type = ResourceLocation.fromNamespaceAndPath("t3", "styleless");
        WeaponTypeHook.redirector(type, i -> CapabilityItem.builder().styleProvider(p -> null));
        Item item = new Item(new Item.Properties());
        EpicFightCapabilities.register(item, type);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // Only the off hand holds the test item and the main hand is emptied, so a single hand and
        // item can produce the audit message.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(item));
        // Three ticks give the audit three chances to log. Splitting with limit -1 keeps trailing
        // empty pieces, so the piece count minus one is the number of messages even when one ends
        // the log; the log itself is the failure message.
        String log = HooksTest.log(() -> TestGame.ticks(3));
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        assertEquals(1, log.split("INVALID STYLE DETECTED", -1).length - 1, log);
    }

    @Test
    void beginExposesThePatchOnlyWhileItRuns() {
        LivingEntityPatch<?>[] seen = new LivingEntityPatch<?>[1];
        // The anonymous patch records what the context holds at the moment begin asks for the
        // animator.
        PlayerPatch<Player> patch = new PlayerPatch<>(TestGame.GAME.serverPlayer) {
            @Override
            public ServerAnimator getServerAnimator() { // called from inside begin
                seen[0] = AnimationRenderContext.getCurrentEntityPatch();
                return super.getServerAnimator();
            }
        };
        StaticAnimation idle = AnimationManager.<StaticAnimation>byKey(
                ResourceLocation.fromNamespaceAndPath("epicfight", "biped/living/idle")).get();
        idle.begin(patch);
        assertSame(patch, seen[0]);
        // Once begin returns, the context must be cleared rather than left pointing at this patch.
        assertNull(AnimationRenderContext.getCurrentEntityPatch());
    }

    @Test
    void jointWorldCoordsTurnTheJointAndFollowThePlayer() {
        ServerPlayer player = TestGame.GAME.serverPlayer;
        Vec3 old = player.position();
        // A known position makes the expected world coordinates exact; the old position is
        // restored before the assertions, so a failure does not leave the player moved.
        player.setPos(10, 64, -5);
        Vec3 at = JointModelCordReader.getJoinWorldCoords(EpicFightCapabilities.getPlayerPatch(player),
                Armatures.BIPED.searchJointByName("Tool_R"), 1, new Vec3(0, 0, 1));
        player.setPos(old.x, old.y, old.z);
        // Tool_R (-0.4, 0.8, 0.1) plus the offset (0, 0, 1), turned 180° about Y: (0.4, 0.8, -1.1)
        assertEquals(10.4, at.x, 1e-4);
        // Adding the turned vector to the position: x 10 + 0.4 = 10.4, y 64 + 0.8 = 64.8, z -5 -
        // 1.1 = -6.1.
        assertEquals(64.8, at.y, 1e-4);
        assertEquals(-6.1, at.z, 1e-4);
    }
}

/*
 * Tests the helper utilities against a running test game. One test registers a virtual animation
 * id that loads a real animation, and others pick a style from dual-held weapons, merge value
 * modifiers, format buff time and centre text on the GUI. The last test reads values only while a
 * player is in Epic Fight mode. New players from newPlayer take the mode changes, so the shared
 * client player is switched only inside try/finally and then restored.
 */
package lannerix.sl.epicfight.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;
import lannerix.sl.epicfight.mixins.AnimationManagerAccessor;
import lannerix.sl.epicfight.util.helper.animation.VirtualAnimationRegistry;
import lannerix.sl.epicfight.util.helper.patch.ClientPatchPlayerHelper;
import lannerix.sl.epicfight.util.helper.patch.PatchPlayerHelper;
import lannerix.sl.epicfight.util.helper.value.ValueModifierHelper;
import lannerix.sl.epicfight.util.screen.EFOverlaysUtilities;
import lannerix.sl.epicfight.util.styles.StyleBuilderHelper;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.client.gui.BattleModeGui;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem.Styles;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;

class HelpersTest {
    @BeforeAll
    static void startGame() {
        TestGame.start();
    }

    static Player newPlayer(String name) {
        // A fresh player in the server player's level, used where mode or items change so the
        // shared test players stay untouched.
        return new Player(TestGame.GAME.serverPlayer.level(), name);
    }

    @Test
    void virtualAnimationLoadsTheRealAnimationUnderANewId() {
        ResourceLocation real = ResourceLocation.fromNamespaceAndPath("epicfight", "biped/combat/sword_auto1");
        ResourceLocation virtual = ResourceLocation.fromNamespaceAndPath("t3", "biped/combat/virtual_slash");
        Map<Integer, ?> byId = ((AnimationManagerAccessor) AnimationManager.getInstance()).getAnimationById();
        // The id-map size is taken first so the test can check that exactly one entry is added.
        int ids = byId.size();
        VirtualAnimationRegistry.manualVirtualizationProtocol(real, virtual);
        AnimationManager.AnimationAccessor<StaticAnimation> accessor = AnimationManager.byKey(virtual);
        assertEquals(ids + 1, byId.size());
        // The virtual id gets its own accessor, stored in the id map under that accessor's id,
        // while get() yields the real AttackAnimation still named by the real location.
        assertSame(accessor, byId.get(accessor.id()));
        assertInstanceOf(AttackAnimation.class, accessor.get());
        assertEquals(real, accessor.get().getResourceLocation());

        ResourceLocation ghost = ResourceLocation.fromNamespaceAndPath("t3", "ghost");
        // When the source id loads nothing, no accessor is registered under the virtual id.
        VirtualAnimationRegistry.manualVirtualizationProtocol(ResourceLocation.fromNamespaceAndPath("t3", "none"), ghost);
        assertNull(AnimationManager.byKey(ghost));
    }

    @Test
    void dualHoldingStyleNeedsBothHandsInTheCategory() {
        Player player = newPlayer("t3_dual");
        PlayerPatch<?> patch = EpicFightCapabilities.getPlayerPatch(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        // With only the main hand holding a sword the first style is returned; once the off hand
        // also holds one, the second style is returned.
        assertEquals(Styles.ONE_HAND, StyleBuilderHelper.getStyleFromDualHolding(patch, Styles.ONE_HAND, Styles.TWO_HAND, WeaponCategories.SWORD));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.DIAMOND_SWORD));
        assertEquals(Styles.TWO_HAND, StyleBuilderHelper.getStyleFromDualHolding(patch, Styles.ONE_HAND, Styles.TWO_HAND, WeaponCategories.SWORD));
    }

    @Test
    void valueModifiersMergeIntoOneResult() {
        // The first field adds and the second multiplies: merged gives 2 + 0 and 1 × 3, so a base
        // of 4 becomes (4 + 2) × 3 = 18; NaN in the third field means no fixed value.
        ValueModifier merged = ValueModifierHelper.merge(new ValueModifier.Unified(2, 1, Float.NaN), new ValueModifier.Unified(0, 3, Float.NaN));
        assertEquals(18, ValueModifierHelper.getTotalValue(merged, 4)); // (4 + 2) * 3
        // Merging with the empty modifier leaves the total at 18.
        assertEquals(18, ValueModifierHelper.getTotalValue(ValueModifierHelper.merge(ValueModifierHelper.empty(), merged), 4));
        // A third field of 7 replaces the result, so the total is 7 whatever the base.
        assertEquals(7, ValueModifierHelper.getTotalValue(ValueModifierHelper.merge(merged, new ValueModifier.Unified(0, 1, 7)), 4));
    }

    @Test
    void buffTimeAndCenteredText() {
        // The values fit whole seconds at 20 ticks each, padded to two places: 39/20 gives " 1 s",
        // 199/20 gives " 9 s" and 200/20 gives "10 s".
        assertEquals(" 1 s", EFOverlaysUtilities.formatBuffTime(39));
        assertEquals(" 9 s", EFOverlaysUtilities.formatBuffTime(199));
        assertEquals("10 s", EFOverlaysUtilities.formatBuffTime(200));
        GuiGraphics graphics = new GuiGraphics();
        EFOverlaysUtilities.renderTextCentered(new BattleModeGui(TestGame.MC), graphics, "abcd", 50, 7);
        // "abcd" centred on x 50 is drawn at 38, 12 left of the centre (half of a width of 24), in
        // white at the given y of 7.
        assertEquals(new GuiGraphics.DrawnString("abcd", 38, 7, 0xffffff), graphics.getDrawnStrings().get(0));
    }

    @Test
    void combatModeValuesOnlyInEpicFightMode() {
        Player player = newPlayer("t3_mode");
        // Returns "tag" only when handed this player's own persistent data, proving which tag the
        // helper passes.
        Function<CompoundTag, String> read = tag -> tag == player.getPersistentData() ? "tag" : "other";
        assertEquals("def", PatchPlayerHelper.getIfInCombatMode(player, read, "def"));
        // A null player gives the default rather than failing.
        assertEquals("def", PatchPlayerHelper.getIfInCombatMode(null, read, "def"));
        EpicFightCapabilities.getPlayerPatch(player).toEpicFightMode();
        assertEquals("tag", PatchPlayerHelper.getIfInCombatMode(player, read, "def"));

        PlayerPatch<?> local = EpicFightCapabilities.getPlayerPatch(TestGame.MC.player);
        Function<CompoundTag, String> readLocal = tag -> tag == TestGame.MC.player.getPersistentData() ? "tag" : "other";
        boolean mode = local.isEpicFightMode();
        try {
            local.toVanillaMode();
            assertEquals("def", ClientPatchPlayerHelper.getIfInCombatMode(readLocal, "def"));
            local.toEpicFightMode();
            assertEquals("tag", ClientPatchPlayerHelper.getIfInCombatMode(readLocal, "def"));
        } finally {
            // Restores whichever mode the shared client player had before the test.
            if (mode) local.toEpicFightMode(); else local.toVanillaMode();
        }
    }
}

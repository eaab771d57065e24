/*
 * Posts GUI render events into a recording GuiGraphics and checks the stamina bar that an add-on
 * listener draws through EFStaminaOverlayEvent. It checks the fill rectangles, the black
 * background that is left out at full stamina, and the hue, which rises from red toward green with
 * stamina. It also checks that the event is not posted for a dead or absent player. The static
 * listener counts every post but draws only while drawing is true.
 */
package lannerix.sl.epicfight.client.events;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Fill;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

class StaminaOverlayTest {
    static boolean drawing;
    /**
     * Only ever compared as a difference, so posts from renders in other tests do not matter.
     */
    static int posted;

    @BeforeAll
    static void startGame() {
        TestGame.start();
        // an add-on's bar: 4 wide, 40 high, bottom at y = 100
        NeoForge.EVENT_BUS.addListener(EFStaminaOverlayEvent.RenderEvent.class, e -> {
            posted++;
            if (drawing) e.renderStaminaBar(EFStaminaOverlayEvent.RenderEffect.DIRECT, 10, 100, 4, 40);
        });
    }

    static List<Fill> render(PlayerPatch<?> patch, float stamina) {
        patch.setStamina(stamina);
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        // The fills this render made, in drawing order: the background first, then the filled
        // part.
        return graphics.getFills();
    }

    static float hue(Fill fill) {
        int c = fill.color();
        // Index 0 of RGBtoHSB is the hue, from 0 to 1.
        return Color.RGBtoHSB(c >> 16 & 255, c >> 8 & 255, c & 255, null)[0];
    }

    @Test
    void barIsDrawnOnEachGuiRenderOfAValidPlayer() {
        LocalPlayer player = TestGame.MC.player;
        PlayerPatch<?> patch = EpicFightCapabilities.getPlayerPatch(player);
        boolean mode = patch.isEpicFightMode();
        float health = player.getHealth();
        patch.toEpicFightMode();
        drawing = true;
        try {
            // Max stamina is 15, which the full render shows by reaching the top; 7.5 is half and
            // 1.5 a tenth.
            List<Fill> half = render(patch, 7.5f), low = render(patch, 1.5f), full = render(patch, 15);
            assertEquals(new Fill(10, 60, 14, 100, half.get(0).color()), half.get(0)); // background
            // Half stamina fills 40 * 7.5 / 15 = 20 pixels up from y 100, so the bar spans 80 to
            // 100 while the background spans 60 to 100.
            assertEquals(new Fill(10, 80, 14, 100, half.get(1).color()), half.get(1));
            // Masking off alpha leaves the RGB, which must be 0, black.
            assertEquals(0, half.get(0).color() & 0xFFFFFF);
            assertEquals(1, full.size()); // no background at full stamina
            assertEquals(60, full.get(0).y1());
            // The hue follows 0.4 * stamina / max: 1.5 gives 0.04, 7.5 gives 0.2 and 15 gives 0.4.
            assertEquals(0.04f, hue(low.get(1)), 0.01f); // red
            assertEquals(0.2f, hue(half.get(1)), 0.01f);
            assertEquals(0.4f, hue(full.get(0)), 0.01f); // green

            drawing = false;
            int before = posted;
            // A dead player, and then no player at all, must both skip posting the event, so
            // posted stays unchanged.
            player.setHealth(0);
            render(patch, 15);
            TestGame.MC.player = null;
            render(patch, 15);
            assertEquals(before, posted);
        } finally {
            // Restores the shared client player, its health, stamina and mode even when an
            // assertion fails, because later tests use the same game.
            TestGame.MC.player = player;
            player.setHealth(health);
            patch.setStamina(patch.getMaxStamina());
            if (!mode) patch.toVanillaMode();
            drawing = false;
        }
    }
}

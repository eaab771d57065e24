/*
 * Turns each GUI render into a RenderEvent that carries the local player, their Epic Fight patch
 * and the GuiGraphics, posted only when both player and patch pass validation; this class draws
 * nothing itself. Listeners call renderStaminaBar to draw a vertical bar that grows upward from y,
 * coloured from red when empty toward green when full. Fade state lives in static fields, so it
 * survives across the new event created every frame and is shared by every listener.
 */
package lannerix.sl.epicfight.client.events;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

import lannerix.sl.epicfight.util.helper.patch.PatchPlayerHelper;
import lannerix.sl.library.annotations.ErrorHandled;
import lannerix.sl.library.util.helper.player.PlayerHelper;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFStaminaOverlayEvent {

    public static class RenderEvent extends Event {

        private final PlayerPatch<?> playerPatch;
        private final LocalPlayer player;
        private final Minecraft mc;
        private final GuiGraphics gui;
        private final RenderGuiEvent.Post forgeEvent;

        /**
         * Frames spent at full stamina, which drive the EASE_OUT delay and fade; reset whenever
         * stamina drops.
         */
        private static int maxCountTime = 0;
        /**
         * Eased toward targetAlpha by a fifth of the gap on each call of the effect overload.
         */
        private static float currentAlpha = 1.0f;
        private static float targetAlpha = 1.0f;
        private static RenderEffect currentEffect = RenderEffect.EASE_OUT;

        public RenderEvent(RenderGuiEvent.Post forgeEvent, PlayerPatch<?> playerPatch, LocalPlayer player, GuiGraphics gui) {
            this.forgeEvent = forgeEvent;
            this.mc = Minecraft.getInstance();
            this.playerPatch = playerPatch;
            this.player = player;
            this.gui = gui;
        }

        /**
         * Records the chosen effect and updates the shared alpha. It then draws the background
         * only while stamina is below full, plus the filled part when that part is at least one
         * pixel tall.
         */
        public void renderStaminaBar(RenderEffect effect, int x, int y, int barWidth, int barHeight) {
            currentEffect = effect;
            float progress = getProgressStamina();
            updateAlpha(progress);

            int baseColor = calculateColor(progress);
            // Truncated to whole pixels: barHeight 40 at progress 0.5 fills 20, a rect from y-20
            // to y.
            int filledHeight = (int) (barHeight * progress);
            int staminaColor = convertAlpha(baseColor, (int) (255 * currentAlpha));
            float minBgAlpha = 0.02f;
            float maxBgAlpha = 0.025f;
            // Background opacity runs from 0.02 to 0.025, giving an alpha byte of 5 when empty and
            // 6 near full.
            float backgroundAlpha = minBgAlpha + (maxBgAlpha - minBgAlpha) * progress;

            int backgroundColor = convertAlpha(0x00000000, (int) (255 * backgroundAlpha));

            if (progress != 1.0f) gui.fill(x, y - barHeight, x + barWidth, y, backgroundColor);
            if (filledHeight > 0) gui.fill(x, y - filledHeight, x + barWidth, y, staminaColor);
        }

        /**
         * Simpler variant that reuses whatever alpha the effect overload last left, draws both
         * rects unconditionally and uses a fixed background alpha byte of 8.
         */
        public void renderStaminaBar(int x, int y, int barWidth, int barHeight) {

            float progress = getProgressStamina();
            int baseColor = calculateColor(progress);
            int filledHeight = (int)(barHeight * progress);
            int staminaColor = convertAlpha(baseColor, (int)(255 * currentAlpha));
            int backgroundColor = convertAlpha(0x00000000, 8);

            gui.fill(x, y - barHeight, x + barWidth, y, backgroundColor);
            gui.fill(x, y - filledHeight, x + barWidth, y, staminaColor);
        }

        public float getProgressStamina() {
            float actualStamina = playerPatch.getStamina();
            float maxStamina = playerPatch.getMaxStamina();
            // Capped at 1, so stamina above the maximum never overfills the bar.
            float progress = actualStamina / maxStamina;

            return Math.min(progress, 1.0f);
        }

        public int calculateColor(float progress) {
            // Hue 0 is red and 0.4 is green on the HSB wheel, so full stamina draws green and
            // empty draws red.
            float hue = progress * 0.4f;

            return Color.HSBtoRGB(hue, 0.9f, 0.9f);
        }

        public int convertAlpha(int rgbColor, int alpha) {
            // Replaces the top byte: alpha 128 on 0x123456 gives 0x80123456.
            return (alpha << 24) | (rgbColor & 0x00FFFFFF);
        }

        private void updateAlpha(float progress) {
            float actualStamina = playerPatch.getStamina();
            float maxStamina = playerPatch.getMaxStamina();

            switch (currentEffect) {
                case DIRECT:
                    handleDirectEffect(actualStamina, maxStamina);
                    break;
                case EASE_IN:
                    handleEaseInEffect(actualStamina, maxStamina, progress);
                    break;
                case EASE_OUT:
                    handleEaseOutEffect(actualStamina, maxStamina);
                    break;
            }

            float alphaSpeed = 0.2f;
            // Starting at 1 with a target of 0, alpha goes 0.8, 0.64, 0.512 on successive calls.
            currentAlpha += (targetAlpha - currentAlpha) * alphaSpeed;
        }

        private void handleDirectEffect(float actualStamina, float maxStamina) {
            // Exact float equality, so stamina even a fraction below the maximum counts as not
            // full.
            if (actualStamina == maxStamina) {
                targetAlpha = 0.0f;
            } else {
                targetAlpha = 1.0f;
            }
        }

        private void handleEaseInEffect(float actualStamina, float maxStamina, float progress) {
            if (actualStamina < maxStamina) {
                targetAlpha = progress;
            } else {
                // At full stamina the bar stays faintly visible at 0.1 instead of vanishing.
                targetAlpha = 0.1f;
            }
        }

        private void handleEaseOutEffect(float actualStamina, float maxStamina) {
            if (actualStamina == maxStamina) {
                // Holds full opacity for about one second of frames at the current FPS before the
                // fade logic starts.
                if (maxCountTime < convertTime(1)) {
                    maxCountTime++;
                    targetAlpha = 1.0f;
                } else {
                    // t stays 0 until ten seconds of frames have passed, then rises to 1 over
                    // thirty seconds. At 60 FPS a count of 1500 gives t 0.5, an ease-out of 0.75
                    // and a target of 0.25.
                    float t = (float) (maxCountTime - convertTime(10)) / convertTime(30);
                    t = Math.min(Math.max(t, 0), 1);
                    float easeOut = 1 - (1 - t) * (1 - t);
                    targetAlpha = 1.0f - easeOut;
                    maxCountTime++;
                }
            } else {
                maxCountTime = 0;
                targetAlpha = 1.0f;
            }
        }

        /**
         * Converts seconds to a frame count using the live FPS, so the fade timings stretch or
         * shrink as the frame rate changes.
         */
        public int convertTime(int seconds) {
            return getFrameRates() * seconds;
        }

        public PlayerPatch<?> getPlayerPatch() { return playerPatch; }

        public int getFrameRates() { return mc.getFps(); }

        public int getRefreshRate() { return mc.getWindow().getRefreshRate(); }

        public Player getPlayer() { return player; }

        public GuiGraphics getGui() { return gui; }

        public float getStamina() {
            return playerPatch.getStamina();
        }

        public float getMaxStamina() {
            return playerPatch.getMaxStamina();
        }

        public RenderGuiEvent.Post getForgeEvent() {
            return forgeEvent;
        }
    }

    public static enum RenderEffect { DIRECT, EASE_IN, EASE_OUT }

    @SubscribeEvent
    public static void onRenderOverlayEvent(RenderGuiEvent.Post event) {
        inRenderOverlayEvent(event);
    }

    @ErrorHandled
    private static void inRenderOverlayEvent(RenderGuiEvent.Post event) {
        onRenderOverlayPayload(event);
    }

    private static void onRenderOverlayPayload(RenderGuiEvent.Post event) {
        if (event == null) return;

        final Minecraft mc = Minecraft.getInstance();
        final LocalPlayer player = mc.player;
        if (!PlayerHelper.isValidPlayer(player)) return;

        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (!PatchPlayerHelper.isValidPatchedPlayer(playerPatch)) return;

        GuiGraphics gui = event.getGuiGraphics();

        NeoForge.EVENT_BUS.post(new RenderEvent(event, playerPatch, player, gui));
    }
}

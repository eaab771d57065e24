/*
 * Screen listing each requested source-to-target mod pair by display name while the handler
 * reloads resources. The handler constructs it, and its static nextScreen flag decides whether
 * init adds the Continue button and whether render shows the State column and the final warning.
 * Continue saves the request records and then runs the onClose callback supplied by the handler.
 * isMissingTargetIds is computed once at construction, while each row's tick or cross is
 * recomputed on every frame.
 */
package lannerix.sl.epicfight.runner.screen;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

import lannerix.sl.epicfight.resources.register.EpicFightAssetsAccessorFinder;
import lannerix.sl.epicfight.runner.reader.LegacyRunnerBase;
import lannerix.sl.epicfight.runner.register.RequestRecordStorage;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

public class LegacyRunnerScreen extends Screen {
    private final Runnable onClose;
    private final boolean isMissingTargetIds;
    private boolean showStatus;
    private float panoramaTime;

    public LegacyRunnerScreen(Runnable onClose) {
        super(Component.literal("SLM: Epic Fight"));
        this.onClose = onClose;
        // Checked only here, so the banner reflects the addon list at the moment the screen was
        // built.
        isMissingTargetIds = checkMissingTargets();
    }

    @Override public void tick() {
        super.tick();
        panoramaTime += 0.5F;
    }

    @Override protected void init() {
        super.init();

        int centerX = this.width / 2;
        // Unlike render, this centerY sits 30 pixels above the bottom edge, where the button goes.
        int centerY = this.height - 30;

        // The button exists only if init runs after the handler's reload has set nextScreen.
        if (LegacyRunnerScreenHandler.nextScreen) {
            showStatus = true;
            this.addRenderableWidget(Button.builder(Component.literal("Continue"), button -> {
                // Saving before closing lets the next launch compare against these requests and
                // skip the screen if nothing changed.
                RequestRecordStorage.saveRequests();
                this.onClose.run();
            })
                    .pos(centerX - 50, centerY).size(100, 20).build());
        }
    }

    @Override public void render(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        this.renderBackground(graphics, mouseX, mouseY, delta);

        int centerX = this.width / 2;
        int centerY = this.height / 2;

        graphics.drawCenteredString(this.font,
                "SLM: Epic Fight",
                centerX, centerY - 110, 0xFFFFFF);

        graphics.drawCenteredString(this.font,
                "Requests have been detected, print effects:",
                centerX, centerY - 90, 0xAAAAAA);

        // The status line sits 70 pixels above the vertical middle.
        int warningOffset = -70;
        // showStatus selects the message. Before the reload finishes it is a reloading notice;
        // after, a missing-files or compatibility warning.
        if (showStatus) {
            // A missing target takes precedence, so the compatibility notice shows only when every
            // target is installed.
            if (isMissingTargetIds) {
                graphics.drawCenteredString(this.font,
                        "⚠ Some Files Missing! Please Install them ⚠",
                        centerX, centerY + warningOffset, 0xFF0000);
            } else if (EpicFightAssetsAccessorFinder.isRetroMode) {
                graphics.drawCenteredString(this.font,
                        "⚙ Backward compatibility mode on; files moved! ⚙",
                        centerX, centerY + warningOffset, 0xFFFF00);
            }
        } else {
            if (EpicFightAssetsAccessorFinder.isRetroMode) {
                graphics.drawCenteredString(this.font,
                        "\uD83D\uDD03 Reloading & Moving Files! \uD83D\uDD03",
                        centerX, centerY + warningOffset, 0x0000FF);
            } else {
                graphics.drawCenteredString(this.font,
                        "\uD83D\uDD03 Reloading! \uD83D\uDD03",
                        centerX, centerY + warningOffset, 0x0000FF);
            }
        }

        // Copied into a HashSet on each frame for contains lookups.
        Set<String> installedAddons = new HashSet<>(LegacyRunnerBase.Addons_Loader_Raw);
        Map<String, String> requestedMods = RequestRecordsManager.getRequestedMods();

        // The header row sits 30 pixels above the middle, and rows start 20 below it and are 15
        // apart; the third entry is drawn at startY + 50.
        int startY = centerY - 30;
        graphics.drawString(this.font, "Source", centerX - 180, startY, 0xFFFF00);
        graphics.drawString(this.font, "Target", centerX - 20, startY, 0xFFFF00);
        if (showStatus) {
            graphics.drawString(this.font, "State", centerX + 160, startY, 0xFFFF00);
        }

        int yOffset = 20;
        for (Map.Entry<String, String> request : requestedMods.entrySet()) {
            String sourceModId = request.getKey();
            String targetModId = request.getValue();

            // Both columns show the value of getRequestComment for their id.
            String sourceName = RequestRecordsManager.getRequestComment(sourceModId);
            String targetName = RequestRecordsManager.getRequestComment(targetModId);

            // A row counts as valid when its target id appears in the raw addon loader list.
            boolean isValid = installedAddons.contains(targetModId);
            String stateText;
            int stateColor;
            if (!isValid) {
                stateText = "❌";
                stateColor = 0xFF0000;
            } else {
                stateText = "✅";
                stateColor = 0x00FF00;
            }

            graphics.drawString(this.font, sourceName, centerX - 180, startY + yOffset, 0xFFFFFF);
            graphics.drawString(this.font, targetName, centerX - 20, startY + yOffset, 0xFFFFFF);
            if (showStatus) {
                graphics.drawString(this.font, stateText, centerX + 170, startY + yOffset, stateColor);
            }

            yOffset += 15;
        }
        // Called last so the Continue button draws over the text.
        super.render(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running behind the screen.
        return false;
    }
    @Override
    public boolean shouldCloseOnEsc() {
        // Escape cannot dismiss the screen; the Continue button is the exit it offers.
        return false;
    }

    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The panorama is drawn only when no world is loaded; inside a world nothing is drawn
        // behind the text.
        if (this.minecraft != null && this.minecraft.level == null) {
            this.renderPanorama(guiGraphics, partialTick);
        }
    }

    // This is the method to check if any requested targets are missing
    public static boolean checkMissingTargets() {
        // Uses the same membership test as render's rows and returns true on the first missing
        // target; an empty request map gives false.
        Set<String> installedAddons = new HashSet<>(LegacyRunnerBase.Addons_Loader_Raw);
        Map<String, String> requestedMods = RequestRecordsManager.getRequestedMods();

        for (String targetModId : requestedMods.values()) {
            if (!installedAddons.contains(targetModId)) {
                return true;
            }
        }
        return false;
    }
}

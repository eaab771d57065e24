// Stand-in for Minecraft's GuiGraphics: keeps the strings and rectangles drawn on it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<DrawnString> drawnStrings = new ArrayList<>();
    private final List<Fill> fills = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawnStrings.add(new DrawnString(text, x, y, color));
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** Stand-in: the strings drawn so far, in order. */
    public List<DrawnString> getDrawnStrings() {
        return drawnStrings;
    }

    /** Stand-in: the rectangles filled so far, in order. */
    public List<Fill> getFills() {
        return fills;
    }

    /** Stand-in: one drawn string at its left edge. */
    public record DrawnString(String text, int x, int y, int color) {
    }

    /** Stand-in: one filled rectangle. */
    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }
}

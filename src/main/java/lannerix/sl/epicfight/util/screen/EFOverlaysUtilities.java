/*
 * Client-side helpers for the battle-mode HUD that draw text centred on a point and turn a tick
 * count into a whole-second label padded so one-digit values line up.
 */
package lannerix.sl.epicfight.util.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import lannerix.sl.library.util.ui.OverlaysUtilities;

import yesman.epicfight.client.gui.BattleModeGui;

public class EFOverlaysUtilities extends OverlaysUtilities {

    @OnlyIn(Dist.CLIENT)
    public static void renderTextCentered(BattleModeGui gui ,GuiGraphics guiGraphics, String text  ,int x, int y) {
        int textWidth = gui.getFont().width(text);

        // Half the width is integer-divided, so width 25 at x 100 starts at 88.
        guiGraphics.drawString(gui.getFont(), text, x - textWidth / 2, y, 0xffffff, true);
    }


    @OnlyIn(Dist.CLIENT)
    public static String formatBuffTime (int ticks){
        // Truncates at 20 ticks per second, so 59 ticks gives 2.
        int timeInSeconds = ticks / 20;
        //계산하여 나온 시간이 9초 이하면 아래로
        if(timeInSeconds > 9){
            return timeInSeconds + " s";
        }
        return " " + timeInSeconds  + " s";
    }
}

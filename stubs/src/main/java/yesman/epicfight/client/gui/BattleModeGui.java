// Stand-in for Epic Fight's BattleModeGui: the in-game overlay on which skills draw.
package yesman.epicfight.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

public class BattleModeGui {
    private final Minecraft minecraft;

    public BattleModeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Font getFont() {
        return minecraft.font;
    }
}

// Stand-in for Minecraft's TitleScreen: the main menu, with nothing on it here.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.literal("Title Screen"));
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}

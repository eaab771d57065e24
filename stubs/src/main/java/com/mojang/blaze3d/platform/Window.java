// Stand-in for Blaze3D's Window: a fixed 854x480 GUI at 60 Hz.
package com.mojang.blaze3d.platform;

public class Window {
    public int getGuiScaledWidth() {
        return 854;
    }

    public int getGuiScaledHeight() {
        return 480;
    }

    public int getRefreshRate() {
        return 60;
    }
}

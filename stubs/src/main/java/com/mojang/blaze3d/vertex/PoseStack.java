// Stand-in for Blaze3D's PoseStack: counts pushed poses; positions are not transformed here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int depth;

    public void pushPose() {
        depth++;
    }

    public void popPose() {
        depth--;
    }

    public void translate(double x, double y, double z) {
    }

    /** Stand-in: how many poses are pushed and not yet popped. */
    public int depth() {
        return depth;
    }
}

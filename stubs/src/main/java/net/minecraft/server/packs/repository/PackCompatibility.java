// Stand-in for Minecraft's PackCompatibility: whether a pack's format fits the game.
package net.minecraft.server.packs.repository;

public enum PackCompatibility {
    COMPATIBLE
}

// Stand-in for Minecraft's KnownPack: the identity of a pack the game knows.
package net.minecraft.server.packs.repository;

public record KnownPack(String namespace, String id, String version) {
}

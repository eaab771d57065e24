// Stand-in for Minecraft's LootTable: only the builder that loot hooks fill per entity type.
package net.minecraft.world.level.storage.loot;

public class LootTable {
    public static Builder lootTable() {
        return new Builder();
    }

    public static class Builder {
    }
}

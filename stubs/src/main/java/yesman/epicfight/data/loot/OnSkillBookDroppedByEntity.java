// Stand-in for Epic Fight's OnSkillBookDroppedByEntity: the skill book loot tables of mobs.
package yesman.epicfight.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

import yesman.epicfight.api.event.types.registry.RegisterMobSkillBookLootTableEvent;

public class OnSkillBookDroppedByEntity {
    private static RegisterMobSkillBookLootTableEvent lootTableEvent;

    /** Fills Epic Fight's tables for a few mobs and hands them to the registration event. */
    public static void registerEntitySkillLootTable() {
        Map<EntityType<?>, LootTable.Builder> typeLoot = new LinkedHashMap<>();
        typeLoot.put(EntityType.ZOMBIE, LootTable.lootTable());
        typeLoot.put(EntityType.SKELETON, LootTable.lootTable());
        lootTableEvent = new RegisterMobSkillBookLootTableEvent(typeLoot);
    }

    /** Stand-in: the tables of the last registration (empty before any). */
    public static Map<EntityType<?>, LootTable.Builder> getEntitySkillLootTables() {
        return lootTableEvent == null ? Map.of() : lootTableEvent.getTypeLoot();
    }
}

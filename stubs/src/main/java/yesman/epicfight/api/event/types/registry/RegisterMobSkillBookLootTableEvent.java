// Stand-in for Epic Fight's RegisterMobSkillBookLootTableEvent: the skill book loot tables per mob type.
package yesman.epicfight.api.event.types.registry;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

public class RegisterMobSkillBookLootTableEvent {
    private final Map<EntityType<?>, LootTable.Builder> typeLoot;

    public RegisterMobSkillBookLootTableEvent(Map<EntityType<?>, LootTable.Builder> typeLoot) {
        this.typeLoot = typeLoot;
    }

    public Map<EntityType<?>, LootTable.Builder> getTypeLoot() {
        return typeLoot;
    }
}

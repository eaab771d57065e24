/*
 * Hooks registerEntitySkillLootTable just before it constructs RegisterMobSkillBookLootTableEvent.
 * It captures the method's local map from entity type to loot table builder and passes it to
 * SkillDropEntityHook.fire, so entries the hook adds or changes are already present when the event
 * receives the map.
 */
package lannerix.sl.epicfight.mixins;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import lannerix.sl.epicfight.mutator.SkillDropEntityHook;

import yesman.epicfight.data.loot.OnSkillBookDroppedByEntity;

@Mixin(value = OnSkillBookDroppedByEntity.class)
public class SkillDropEntityMutator {

    @Inject(method = "registerEntitySkillLootTable", remap = false, locals = LocalCapture.CAPTURE_FAILHARD,
            at = @At(
                    value = "INVOKE",
                    target = "Lyesman/epicfight/api/event/types/registry/RegisterMobSkillBookLootTableEvent;<init>(Ljava/util/Map;)V"
            )
    )
    private static void onSkillDrop(CallbackInfo ci, Map<EntityType<?>, LootTable.Builder> typeLoot) {
        SkillDropEntityHook.fire(typeLoot);
    }
}

/*
 * Decides on each call whether an armor-gated ability turns on, stays on or ends. It reads a
 * synced Boolean skill data key and two Boolean flags in the persistent tag, then runs the
 * matching callbacks. Optional fail keys are cleared as their callbacks run.
 */
package lannerix.sl.epicfight.skills;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.registries.DeferredHolder;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;

public record ArmorAbilitySyncHandler(SkillContainer container, ServerPlayer player, CompoundTag persistentData) {
    public void handleAbility(
            String abilityTag, String abilityWithoutTag,
            DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> abilityDataKey,
            @Nullable DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> skillFail,
            @Nullable DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> skillFailExecution,
            boolean isInArmor,
            Runnable activateEffect,
            @Nullable Runnable deactivateEffect,
            @Nullable Runnable unequipEffect,
            @Nullable Runnable effectFail,
            @Nullable Runnable effectFailExecution) {

        // Unset optional keys count as false through the null checks that follow.
        boolean wasActive = container.getDataManager().getDataValue(abilityDataKey);
        boolean hasSkillFail = skillFail != null && container.getDataManager().getDataValue(skillFail);
        boolean hasSkillFailExecution = skillFailExecution != null && container.getDataManager().getDataValue(skillFailExecution);

        // In armor, an active ability runs deactivateEffect on each call. If neither persistent
        // flag is set, the data key turns on. Otherwise both flags are forced true and
        // activateEffect runs without setting the key. With abilityTag true and abilityWithoutTag
        // false, for example, both become true, and later calls take that same branch again.
        if (isInArmor) {
            if (wasActive) {
                if (deactivateEffect != null) deactivateEffect.run();
            } else if (!persistentData.getBoolean(abilityTag) && !persistentData.getBoolean(abilityWithoutTag)) {
                container.getDataManager().setDataSync(abilityDataKey, true);
                activateEffect.run();
            } else {
                persistentData.putBoolean(abilityTag, true);
                persistentData.putBoolean(abilityWithoutTag, true);
                activateEffect.run();
            }

            if (hasSkillFail && effectFail != null) {
                // Clearing the fail key before the callback lets effectFail run once for each time
                // the key is set.
                container.getDataManager().setDataSync(skillFail, false);
                effectFail.run();
            }
        } else if (wasActive) {
            container.getDataManager().setDataSync(abilityDataKey, false);
            if (unequipEffect != null) unequipEffect.run();
        } else if (persistentData.getBoolean(abilityTag) && persistentData.getBoolean(abilityWithoutTag)) {
            persistentData.remove(abilityTag);
            persistentData.remove(abilityWithoutTag);
            if (unequipEffect != null) unequipEffect.run();
        }

        // The failed-execution key is handled only out of armor, after the branches above.
        if (!isInArmor && hasSkillFailExecution && effectFailExecution != null) {
            container.getDataManager().setDataSync(skillFailExecution, false);
            effectFailExecution.run();
        }
    }
}

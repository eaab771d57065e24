package lannerix.sl.epicfight.skills;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.registries.DeferredHolder;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;

/**
 * Keeps an armor ability's data key and its persistent NBT flags in line with whether the armor is
 * worn. Effects are passed in as callbacks.
 */
public record ArmorAbilitySyncHandler(SkillContainer container, ServerPlayer player, CompoundTag persistentData) {
    public void handleAbility(
            String abilityTag, String abilityWithoutTag,
            DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> abilityDataKey,
            @Nullable DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> SkillFail,
            @Nullable DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> SkillFailExecution,
            boolean isInArmor,
            Runnable activateEffect,
            @Nullable Runnable deactivateEffect,
            @Nullable Runnable deactivateEffect1,
            @Nullable Runnable effectFail,
            @Nullable Runnable effectFailExecution) {

        // All flags are read before any change, so updates in this call do not alter which branch
        // runs.
        boolean wasActive = container.getDataManager().getDataValue(abilityDataKey);
        // A null key counts as false.
        boolean hasSkillFail = SkillFail != null && container.getDataManager().getDataValue(SkillFail);
        boolean hasSkillFailExecution = SkillFailExecution != null && container.getDataManager().getDataValue(SkillFailExecution);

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

            // The fail key is reset to false, so effectFail runs once per time it is set.
            if (hasSkillFail && effectFail != null) {
                container.getDataManager().setDataSync(SkillFail, false);
                effectFail.run();
            }
        } else if (wasActive) {
            container.getDataManager().setDataSync(abilityDataKey, false);
            if (deactivateEffect1 != null) deactivateEffect1.run();
        } else if (persistentData.getBoolean(abilityTag) && persistentData.getBoolean(abilityWithoutTag)) {
            persistentData.remove(abilityTag);
            persistentData.remove(abilityWithoutTag);
            if (deactivateEffect1 != null) deactivateEffect1.run();
        }

        // Runs after the branches above, only while the armor is not worn.
        if (!isInArmor && hasSkillFailExecution && effectFailExecution != null) {
            container.getDataManager().setDataSync(SkillFailExecution, false);
            effectFailExecution.run();
        }
    }
}

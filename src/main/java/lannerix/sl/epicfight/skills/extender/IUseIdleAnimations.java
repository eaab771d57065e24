/*
 * Declares the idle hooks ExtendedPassiveSkill drives: implementIdleAnimations opts in,
 * IdleAnimations runs on server updates while the player is flagged idle, and resetIdleData runs
 * once when that flag clears.
 */
package lannerix.sl.epicfight.skills.extender;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import yesman.epicfight.skill.SkillDataManager;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IUseIdleAnimations {
    void IdleAnimations(SkillDataManager skillData, PlayerPatch<?> patchPlayer, ServerPlayer player, ServerLevel world, CompoundTag persistentData);

    void resetIdleData(SkillDataManager skillData, PlayerPatch<?> patchPlayer, ServerPlayer player, int number);

    boolean implementIdleAnimations();
}

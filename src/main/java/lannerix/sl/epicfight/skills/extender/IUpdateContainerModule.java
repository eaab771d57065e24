/*
 * Declares the per-update hooks that updateContainer in ExtendedInnateSkill and
 * ExtendedPassiveSkill chooses between by level side: the client hook gets the player's used hand,
 * the server hook gets server-typed player and level plus the player's persistent NBT.
 */
package lannerix.sl.epicfight.skills.extender;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IUpdateContainerModule {
    void ClientThreadSkill(SkillContainer container, PlayerPatch<?> patchPlayer, Player player, Level world, InteractionHand hand);

    void ServerThreadSkill(SkillContainer container, PlayerPatch<?> patchPlayer, ServerPlayer player, ServerLevel world, CompoundTag persistentData);

}

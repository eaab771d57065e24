/*
 * Base for weapon innate skills that splits each container update into a client hook and a server
 * hook. updateContainer first runs the parent update, then checks the executor's level and calls
 * ClientThreadSkill or ServerThreadSkill; both are empty here and meant to be overridden.
 */
package lannerix.sl.epicfight.skills.extender;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public abstract class ExtendedInnateSkill extends WeaponInnateSkill implements IUpdateContainerModule {
    public ExtendedInnateSkill(WeaponInnateSkill.Builder<?> builder) {
        super(builder);
    }

    @Override
    public void updateContainer(SkillContainer container) {
        // The parent update runs before either hook, so overrides see the container already
        // updated by WeaponInnateSkill.
        super.updateContainer(container);

        PlayerPatch<?> patchPlayer = container.getExecutor();
        Player player = patchPlayer.getOriginal();
        Level level = player.level();

        boolean isClientSide = level.isClientSide();

        if (isClientSide) {
            ClientThreadSkill(container, patchPlayer, player, level,player.getUsedItemHand());
        } else {
            // The casts rely on a non-client level holding a server player and a server level; the
            // server hook also receives the player's persistent NBT.
            ServerThreadSkill(container, patchPlayer, (ServerPlayer) player, (ServerLevel) level, player.getPersistentData());
        }
    }

    /**
     * Client-only, so it is absent on a dedicated server; it receives the hand the player is
     * currently using.
     */
    @OnlyIn(Dist.CLIENT)
    public void ClientThreadSkill(SkillContainer container, PlayerPatch<?> patchPlayer, Player player, Level world, InteractionHand hand){

    }

    public void ServerThreadSkill(SkillContainer container, PlayerPatch<?> patchPlayer, ServerPlayer player, ServerLevel world, CompoundTag persistentData){
    }
}

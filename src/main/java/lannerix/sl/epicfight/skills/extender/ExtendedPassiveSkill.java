/*
 * Base for passive skills that, on each container update, runs a client or server hook and, when a
 * subclass opts in through implementIdleAnimations, tracks an idle state kept as booleans in the
 * player's persistent NBT. On the server it marks that idle counting is needed and tells the
 * client, calls IdleAnimations while the idle flag is set, and calls resetIdleData once when the
 * flag clears. onRemoved withdraws the marker and its client copy. drawOnGui renders a texture
 * pass and then an info pass through overridable hooks, only in Epic Fight mode.
 */
package lannerix.sl.epicfight.skills.extender;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import lannerix.sl.library.network.sync.STCFocalTagSyncSender;

import yesman.epicfight.client.gui.BattleModeGui;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataManager;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public abstract class ExtendedPassiveSkill extends Skill implements IUpdateContainerModule, IUseIdleAnimations, IRenderModule {
    /**
     * Persistent-data key marking that this player needs idle time counted; it is synced to the
     * client whenever this class changes it.
     */
    private static final String TAG_AFK_NEED_COUNTING = "lzm_epicfight.key.afk.need_know";
    /**
     * Idle flag read by the server branch of updateContainer; this class reads it but never writes
     * it.
     */
    private static final String TAG_AFK_IS_AFK = "lzm_epicfight.key.afk.is_afk";
    /**
     * Remembers the idle state of the last update so resetIdleData runs only on the transition
     * from idle to active.
     */
    private static final String TAG_AFK_WAS_AFK = "lzm_epicfight.key.afk.was_afk";

    public ExtendedPassiveSkill(SkillBuilder<?> builder) {
        super(builder);
    }

    @Override
    public void updateContainer(SkillContainer container) {
        super.updateContainer(container);

        PlayerPatch<?> patchPlayer = container.getExecutor();
        Player player = patchPlayer.getOriginal();
        Level level = player.level();

        boolean isClientSide = level.isClientSide();

        if (isClientSide) {
            ClientThreadSkill(container, patchPlayer, player, level,player.getUsedItemHand());
        } else {
            ServerThreadSkill(container, patchPlayer, (ServerPlayer) player, (ServerLevel) level, player.getPersistentData());
        }


        // Idle tracking is opt-in: with the default false from implementIdleAnimations nothing
        // below runs and no keys are written.
        if(implementIdleAnimations()){
            if(!isClientSide){
                CompoundTag commonData = player.getPersistentData();
                boolean needCounting = commonData.getBoolean(TAG_AFK_NEED_COUNTING);
                // Written and synced only when missing or false, so the client packet is sent once
                // rather than on every update.
                if(!needCounting){
                    commonData.putBoolean(TAG_AFK_NEED_COUNTING, true);
                    STCFocalTagSyncSender.sendBoolean((ServerPlayer) player, TAG_AFK_NEED_COUNTING, true);
                }
                if(commonData.getBoolean(TAG_AFK_IS_AFK)){
                    IdleAnimations(container.getDataManager(), patchPlayer, (ServerPlayer) player,
                            (ServerLevel) level,commonData);

                    // Example: updates with the idle flag true, true, false call IdleAnimations
                    // twice and then resetIdleData once, leaving the remembered flag false.
                    if(!commonData.getBoolean(TAG_AFK_WAS_AFK)){
                        commonData.putBoolean(TAG_AFK_WAS_AFK, true);
                    }
                }else{
                    if(commonData.getBoolean(TAG_AFK_WAS_AFK)){
                        resetIdleData(container.getDataManager(), patchPlayer, (ServerPlayer) player, 0);
                        commonData.putBoolean(TAG_AFK_WAS_AFK, false);
                    }
                }
            }
        }

    }

    @Override
    public boolean implementIdleAnimations(){
        // Default opt-out; subclasses return true to enable the idle branch in updateContainer and
        // the cleanup in onRemoved.
        return false;
    }

    public void onRemoved(SkillContainer container) {
        super.onRemoved(container);
        if(implementIdleAnimations()){
            // Cleanup runs only on the server, where the keys were written.
            if (!container.getExecutor().getOriginal().level().isClientSide) {
                PlayerPatch<?> patchPlayer = container.getExecutor();
                ServerPlayer player = (ServerPlayer) patchPlayer.getOriginal();
                CompoundTag persistentData = player.getPersistentData();
                // The client is told counting has stopped before the keys are dropped; the idle
                // flag itself is left in the persistent data.
                STCFocalTagSyncSender.sendBoolean(player, TAG_AFK_NEED_COUNTING, false);
                persistentData.remove(TAG_AFK_NEED_COUNTING);
                persistentData.remove(TAG_AFK_WAS_AFK);
            }
        }
    }

    @Override
    public void ServerThreadSkill(SkillContainer container, PlayerPatch<?> patchPlayer, ServerPlayer player, ServerLevel world, CompoundTag persistentData) {
    }

    @Override
    public void IdleAnimations(SkillDataManager skillData, PlayerPatch<?> patchPlayer, ServerPlayer player, ServerLevel world, CompoundTag persistentData) {

    }

    @Override
    public void resetIdleData(SkillDataManager skillData, PlayerPatch<?> patchPlayer, ServerPlayer player, int number) {

    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void ClientThreadSkill(SkillContainer container, PlayerPatch<?> patchPlayer, Player player, Level world, InteractionHand hand) {

    }

    @OnlyIn(Dist.CLIENT)
    public void drawOnGui(BattleModeGui gui, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTick) {
        if (!container.getExecutor().isEpicFightMode()) {
            return;
        }
        PlayerPatch<?> playerPatch = container.getExecutor();
        Player player = container.getExecutor().getOriginal();
        CompoundTag persistentData = player.getPersistentData();
        PoseStack poseStack = guiGraphics.pose();
        poseStack.pushPose();
        poseStack.translate(0, 0, 0);

        // The shader color is reset to opaque white before each pass so a tint left by one hook
        // does not carry into the next.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawTextureOnGui(gui, playerPatch, player, container, guiGraphics, x, y, partialTick, persistentData);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawInfoOnGui(gui, playerPatch, player, container, guiGraphics, x, y, partialTick, persistentData);

        // Popping matches the push above, so pose transforms made by the hooks do not leak into
        // the rest of the GUI.
        poseStack.popPose();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void drawTextureOnGui(BattleModeGui gui, PlayerPatch<?> playerPatch, Player player, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTicks, CompoundTag persistentData) {

    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void drawInfoOnGui(BattleModeGui gui, PlayerPatch<?> playerPatch, Player player, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTicks, CompoundTag persistentData) {

    }




}

/*
 * Declares the two GUI drawing passes a skill supplies; ExtendedPassiveSkill.drawOnGui calls
 * drawTextureOnGui and then drawInfoOnGui inside one pose push, passing the executor, its player
 * and persistent data alongside the draw position and partial tick.
 */
package lannerix.sl.epicfight.skills.extender;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import yesman.epicfight.client.gui.BattleModeGui;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IRenderModule {
    void drawTextureOnGui(BattleModeGui gui, PlayerPatch<?> playerPatch, Player player, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTicks, CompoundTag persistentData);

    void drawInfoOnGui(BattleModeGui gui, PlayerPatch<?> playerPatch, Player player, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTicks, CompoundTag persistentData);

}

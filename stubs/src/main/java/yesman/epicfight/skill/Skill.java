// Stand-in for Epic Fight's Skill: a skill with its registry name and category, updated in a player's slot.
package yesman.epicfight.skill;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.client.gui.BattleModeGui;

public class Skill {
    protected final ResourceLocation registryName;
    protected final SkillCategories category;

    public Skill(SkillBuilder<?> builder) {
        this.registryName = builder.registryName;
        this.category = builder.category;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public SkillCategories getCategory() {
        return category;
    }

    /** Called each tick for the container that holds this skill. */
    public void updateContainer(SkillContainer container) {
    }

    /** Called when the skill leaves the container. */
    public void onRemoved(SkillContainer container) {
    }

    /** Draws the skill's part of the battle mode GUI. */
    public void drawOnGui(BattleModeGui gui, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTick) {
    }

    @Override
    public String toString() {
        return String.valueOf(registryName);
    }
}

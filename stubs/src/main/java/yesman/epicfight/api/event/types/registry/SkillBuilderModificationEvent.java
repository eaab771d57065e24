// Stand-in for Epic Fight's SkillBuilderModificationEvent: a skill's builder, open to listeners before the skill is built.
package yesman.epicfight.api.event.types.registry;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.skill.SkillBuilder;

public class SkillBuilderModificationEvent {
    public SkillBuilderModificationEvent(ResourceLocation registryName, SkillBuilder<?> skillBuilder) {
    }
}

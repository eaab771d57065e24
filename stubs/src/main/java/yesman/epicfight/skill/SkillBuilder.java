// Stand-in for Epic Fight's SkillBuilder: the settings a skill is built from.
package yesman.epicfight.skill;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.event.types.registry.SkillBuilderModificationEvent;

public class SkillBuilder<T extends Skill> {
    protected final Function<SkillBuilder<T>, T> constructor;
    protected ResourceLocation registryName;
    protected SkillCategories category;

    public SkillBuilder(Function<SkillBuilder<T>, T> constructor) {
        this.constructor = constructor;
    }

    public SkillBuilder<T> setCategory(SkillCategories category) {
        this.category = category;
        return this;
    }

    /** Builds the skill named key, after the modification event is made for this builder. */
    public T build(ResourceLocation key) {
        this.registryName = key;
        new SkillBuilderModificationEvent(key, this);
        return constructor.apply(this);
    }
}

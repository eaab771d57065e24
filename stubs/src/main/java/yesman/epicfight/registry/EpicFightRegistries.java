// Stand-in for Epic Fight's EpicFightRegistries: the skill and skill data key registries.
package yesman.epicfight.registry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillDataKey;

public class EpicFightRegistries {
    public static final Registry<Skill> SKILL = new Registry<>(Keys.SKILL);
    public static final Registry<SkillDataKey<?>> SKILL_DATA_KEY = new Registry<>(Keys.SKILL_DATA_KEY);

    static {
        // Held in the registry of registries, where NeoForge's DeferredRegister and DeferredHolder find them.
        BuiltInRegistries.REGISTRY.register(Keys.SKILL.location(), SKILL);
        BuiltInRegistries.REGISTRY.register(Keys.SKILL_DATA_KEY.location(), SKILL_DATA_KEY);
    }

    public static final class Keys {
        public static final ResourceKey<Registry<Skill>> SKILL =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("epicfight", "skill"));
        public static final ResourceKey<Registry<SkillDataKey<?>>> SKILL_DATA_KEY =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("epicfight", "skill_data_keys"));
    }
}

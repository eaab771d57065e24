// Stand-in for Epic Fight's mod class: registers Epic Fight's enums, skills, animations, weapon types,
// loot tables and icons while the game loads, and updates players' skills each tick.
package yesman.epicfight.main;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.client.gui.screen.SkillBookScreen;
import yesman.epicfight.data.loot.OnSkillBookDroppedByEntity;
import yesman.epicfight.registry.EpicFightRegistries;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCategory;
import yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener;

@Mod(EpicFightMod.MODID)
public class EpicFightMod {
    public static final String MODID = "epicfight";
    private static final Logger LOGGER = LogUtils.getLogger();

    public EpicFightMod(IEventBus modBus) {
        // Loading EpicFightRegistries puts its registries in the registry of registries, so the loader
        // posts a RegisterEvent for each.
        LOGGER.info("Epic Fight registries: {}, {}", EpicFightRegistries.SKILL.key().location(),
                EpicFightRegistries.SKILL_DATA_KEY.key().location());
        modBus.addListener(RegisterEvent.class, EpicFightMod::onRegister);
        NeoForge.EVENT_BUS.addListener(PlayerTickEvent.Post.class, EpicFightMod::updateSkills);
    }

    /**
     * RegisterEvent comes once per registry; Epic Fight's loading work runs once, in the skill
     * registry's event.
     */
    private static void onRegister(RegisterEvent event) {
        if (!event.getRegistryKey().equals(EpicFightRegistries.Keys.SKILL)) {
            return;
        }
        SkillSlot.ENUM_MANAGER.registerEnumCls(MODID, SkillSlots.class);
        Style.ENUM_MANAGER.registerEnumCls(MODID, CapabilityItem.Styles.class);
        WeaponCategory.ENUM_MANAGER.registerEnumCls(MODID, CapabilityItem.WeaponCategories.class);

        // Only these five skills are registered here, while Epic Fight itself registers many more
        // dodge, guard and passive skills and an innate skill for each of its weapon types.
        registerSkill(event, "roll", new SkillBuilder<>(Skill::new).setCategory(SkillCategories.DODGE));
        registerSkill(event, "step", new SkillBuilder<>(Skill::new).setCategory(SkillCategories.DODGE));
        registerSkill(event, "guard", new SkillBuilder<>(Skill::new).setCategory(SkillCategories.GUARD));
        registerSkill(event, "berserker", new SkillBuilder<>(Skill::new).setCategory(SkillCategories.PASSIVE));
        registerSkill(event, "sweeping_edge", new WeaponInnateSkill.Builder<>(WeaponInnateSkill::new));

        AnimationManager animations = AnimationManager.getInstance();
        // Three animations stand in for Epic Fight's own set, which registers many more biped
        // animations.
        animations.register(id("biped/living/idle"), StaticAnimation::new);
        animations.register(id("biped/combat/sword_auto1"), AttackAnimation::new);
        animations.register(id("biped/combat/sword_auto2"), AttackAnimation::new);

        WeaponTypeReloadListener.registerDefaultWeaponTypes();
        // Only four vanilla items get a weapon type here, while Epic Fight also gives types to
        // other vanilla weapons and tools, such as the remaining swords, axes and the trident.
        EpicFightCapabilities.register(Items.IRON_SWORD, id("sword"));
        EpicFightCapabilities.register(Items.DIAMOND_SWORD, id("sword"));
        EpicFightCapabilities.register(Items.BOW, id("bow"));
        EpicFightCapabilities.register(Items.SHIELD, id("shield"));

        OnSkillBookDroppedByEntity.registerEntitySkillLootTable();
        if (FMLEnvironment.dist == Dist.CLIENT) {
            SkillBookScreen.registerIconItems();
        }
    }

    private static void registerSkill(RegisterEvent event, String name, SkillBuilder<? extends Skill> builder) {
        ResourceLocation key = id(name);
        event.register(EpicFightRegistries.Keys.SKILL, key, () -> builder.build(key));
    }

    /** Epic Fight updates every skill slot of a player after each of its ticks. */
    private static void updateSkills(PlayerTickEvent.Post event) {
        PlayerPatch<?> playerPatch = EpicFightCapabilities.getPlayerPatch(event.getEntity());
        if (playerPatch == null) {
            return;
        }
        for (SkillSlot slot : SkillSlot.ENUM_MANAGER.universalValues()) {
            playerPatch.getSkill(slot).update();
        }
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}

/*
 * Registers callbacks on the add-on's hook classes, then calls the Epic Fight code they attach to
 * and checks that each hook's change shows in the result. The hooks cover skill builders, the
 * entity skill-book loot map, the weapon type table and its lookups, and the skill book screen's
 * weapon category icons. Keys come from rl in the t3 namespace so they stay apart from real
 * entries. Nothing here unregisters a hook.
 */
package lannerix.sl.epicfight.mutator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;

import yesman.epicfight.client.gui.screen.SkillBookScreen;
import yesman.epicfight.data.loot.OnSkillBookDroppedByEntity;
import yesman.epicfight.registry.EpicFightRegistries;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener;

public class HooksTest {
    @BeforeAll
    static void startGame() {
        TestGame.start();
    }

    static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("t3", path);
    }

    /** What was logged (slf4j-simple writes to System.err) while the task ran. */
    public static String log(Runnable task) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            task.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    @Test
    void skillBuilderHookChangesTheBuildAndLogsAFailingCallback() {
        ResourceLocation key = rl("hooked_skill");
        DeferredHolder<Skill, Skill> holder = new DeferredHolder<>(EpicFightRegistries.Keys.SKILL, key);
        List<String> typed = new ArrayList<>();
        // Assignor that throws for this key; the test expects the build to finish anyway and log
        // the failure instead of letting the exception escape.
        SkillBuilderHook.registerAssignor((k, b) -> {
            if (key.equals(k)) throw new IllegalStateException("boom");
        });
        // The chain below sets DODGE, yet the result is PASSIVE, so this hook runs at build time
        // after the builder's own settings.
        SkillBuilderHook.register(holder, b -> b.setCategory(SkillCategories.PASSIVE));
        // Typed hook for WeaponInnateSkill.Builder; the plain SkillBuilder built below is of
        // another class, so typed must stay empty.
        SkillBuilderHook.registerTyped(holder, WeaponInnateSkill.Builder.class, b -> typed.add("ran"));
        // One-element array so the lambda handed to log can pass the built skill out.
        Skill[] skill = new Skill[1];
        String log = log(() -> skill[0] = new SkillBuilder<>(Skill::new).setCategory(SkillCategories.DODGE).build(key));
        assertEquals(SkillCategories.PASSIVE, skill[0].getCategory());
        assertTrue(log.contains("Failed to process builder for: t3:hooked_skill"), log);
        assertEquals(List.of(), typed); // a builder of another class is skipped
    }

    @Test
    void skillDropHookSeesAndFillsTheEventMap() {
        Set<EntityType<?>> seen = new HashSet<>();
        // The hook sees the map after the defaults are in (ZOMBIE is present) and may add entries
        // that then appear in the stored loot tables.
        SkillDropEntityHook.register(map -> {
            seen.addAll(map.keySet());
            map.put(EntityType.ENDERMAN, LootTable.lootTable());
        });
        OnSkillBookDroppedByEntity.registerEntitySkillLootTable();
        assertTrue(seen.contains(EntityType.ZOMBIE));
        assertTrue(OnSkillBookDroppedByEntity.getEntitySkillLootTables().containsKey(EntityType.ENDERMAN));
    }

    @Test
    void weaponTypeHookAddsOverwritesAndRedirects() {
        Function<Item, CapabilityItem.Builder<?>> added = i -> CapabilityItem.builder();
        Function<Item, CapabilityItem.Builder<?>> over = i -> CapabilityItem.builder();
        Function<Item, CapabilityItem.Builder<?>> custom = i -> CapabilityItem.builder();
        // register adds and overwrite replaces; both take effect inside
        // registerDefaultWeaponTypes, and get then returns the very same function objects.
        WeaponTypeHook.register(m -> m.put(rl("added"), added));
        WeaponTypeHook.overwrite(m -> m.put(rl("over"), over));
        WeaponTypeReloadListener.registerDefaultWeaponTypes();
        assertSame(added, WeaponTypeReloadListener.get(rl("added")));
        assertSame(over, WeaponTypeReloadListener.get(rl("over")));

        // A redirector answers get by ResourceLocation or by string, and getOrThrow, with its
        // preset function.
        WeaponTypeHook.redirector(rl("custom"), custom);
        assertSame(custom, WeaponTypeReloadListener.get(rl("custom")));
        assertSame(custom, WeaponTypeReloadListener.get("t3:custom"));
        assertSame(custom, WeaponTypeReloadListener.getOrThrow("t3:custom"));
        WeaponTypeHook.redirector(rl("over"), null); // no preset: the original lookup answers
        assertSame(over, WeaponTypeReloadListener.getOrThrow("t3:over"));
    }

    @Test
    void iconHookLandsInTheScreenIcons() {
        // Puts a stick in as the TACHI icon; registerIconItems applies the hook when it fills the
        // icon map.
        WeaponCategoryIconHook.register(m -> m.put(CapabilityItem.WeaponCategories.TACHI, new ItemStack(Items.STICK)));
        SkillBookScreen.registerIconItems();
        assertEquals(Items.STICK, SkillBookScreen.getWeaponCategoryIcons().get(CapabilityItem.WeaponCategories.TACHI).getItem());
    }
}

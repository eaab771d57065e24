/*
 * Runs the module's commands through TestGame.type and checks the chat lines and result values
 * they give back. It covers the weapon category list, the full skill list, skills filtered by mod
 * and category, refusals for unknown mods and categories, and suggestions. The refusal test writes
 * a legacy addon zip and reruns the legacy runner, so an id read from the addon folder counts as a
 * known mod. It then deletes the zip and reruns the runner, so other tests see no addons.
 */
package lannerix.sl.epicfight.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.suggestion.Suggestion;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;
import lannerix.sl.epicfight.runner.reader.LegacyRunnerBase;

import yesman.epicfight.registry.EpicFightRegistries;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillCategories;

class CommandsTest {
    @BeforeAll
    static void startGame() {
        TestGame.start();
    }

    @Test
    void weaponCategoryListNamesEveryRegisteredCategory() {
        // Categories are expected in registry order, so a category registered by any other loaded
        // mod changes this string.
        List<String> lines = TestGame.type("sl module epicfight getWeaponCategoryList");
        assertEquals(List.of("List of all WeaponCategories in your Instance: not_weapon, axe, fist, greatsword, hoe, pickaxe,"
                + " shovel, sword, uchigatana, spear, tachi, trident, longsword, dagger, shield, ranged"), lines);
    }

    @Test
    void allSkillsListsEverySkillKey() {
        String line = TestGame.type("sl module epicfight getSkills For-All-As-All").get(0);
        assertTrue(line.startsWith("List of all Skills in your Instance: "), line);
        assertTrue(line.contains("epicfight:roll") && line.contains("epicfight:sweeping_edge"), line);
    }

    @Test
    void skillsForModAndCategoryAreCounted() {
        List<String> lines = TestGame.type("sl module epicfight getSkills For epicfight As DODGE");
        // lastResult holds the command's return value: 2 here with two skills listed, and 1 below
        // when none are found.
        assertEquals(2, TestGame.lastResult);
        assertEquals("Skills from 'epicfight' [dodge]:\n - epicfight:roll - epicfight:step", lines.get(0));

        // The input mobility is reported as mover, so the message names the parsed category rather
        // than the typed word.
        assertEquals(List.of("No skills found for mod 'epicfight' and category 'mover'"),
                TestGame.type("sl module epicfight getSkills For epicfight As mobility"));
        assertEquals(1, TestGame.lastResult);
    }

    @Test
    void unknownModsAndCategoriesAreRefused() throws Exception {
        // Running the runner with no zips present leaves the addon list empty, so legacy_axes
        // starts out unknown.
        TestGame.runRunner();
        assertTrue(LegacyRunnerBase.Addons_Loader_Raw.isEmpty());
        // The mod check comes first, so an unknown category is not reported for an unknown mod.
        assertEquals(List.of("The mod ID provided does not exist in your instance."),
                TestGame.type("sl module epicfight getSkills For legacy_axes As nothing"));
        // Each refusal returns 0.
        assertEquals(0, TestGame.lastResult);
        assertEquals(List.of("Invalid skill category: nothing"), TestGame.type("sl module epicfight getSkills For epicfight As nothing"));
        assertEquals(0, TestGame.lastResult);

        // writeZip writes into the addon folder, which may not exist yet.
        Files.createDirectories(TestGame.DATA);
        var zip = TestGame.writeZip("legacy_axes", Map.of("assets/legacy_axes/readme.txt", "axes"));
        TestGame.runRunner();
        try {
            // With an addon read, an unknown id gets the longer message that names the runner; the
            // first refusal, made with none read, got the short one.
            assertEquals(List.of("The mod ID provided does not exist on your instance and does not exist in LegacyFunction Runner."),
                    TestGame.type("sl module epicfight getSkills For legacy_spears As dodge"));
            assertEquals(0, TestGame.lastResult);

            // An addon id the runner read is answered like a loaded mod.
            ResourceLocation key = ResourceLocation.fromNamespaceAndPath("legacy_axes", "cleave");
            // A skill under the addon's namespace is registered so the listing has exactly one
            // entry to show.
            EpicFightRegistries.SKILL.register(key, new SkillBuilder<>(Skill::new).setCategory(SkillCategories.WEAPON_INNATE).build(key));
            assertEquals(List.of("Skills from 'legacy_axes' [weapon_innate]:\n - legacy_axes:cleave"),
                    TestGame.type("sl module epicfight getSkills For legacy_axes As weapon_innate"));
        } finally {
            // Deleting the zip and rerunning the runner empties the addon list again, even when an
            // assertion above fails.
            Files.delete(zip);
            TestGame.runRunner();
        }
    }

    @Test
    void suggestionsOfferEpicFightModsAndAcceptedCategories() {
        List<String> mods = suggest("sl module epicfight getSkills For ");
        assertTrue(mods.containsAll(List.of("epicfight", "slm_epicfight", "example_addon")), mods.toString());
        // example_addon is expected while optional_addon and minecraft are not, although both test
        // add-ons register a request when they are constructed.
        assertFalse(mods.contains("optional_addon") || mods.contains("minecraft"), mods.toString());

        List<String> categories = suggest("sl module epicfight getSkills For epicfight As ");
        // Seven categories are offered, and each must parse back to a category, so no suggestion
        // is a word the command would refuse.
        assertEquals(7, categories.size());
        categories.forEach(category -> assertNotNull(SLMEpicFightCommands.parseSkillCategory(category), category));
    }

    private static List<String> suggest(String input) {
        var commands = TestGame.GAME.commands;
        // Parses the partial input as the server player and collects the text of each completion.
        return commands.getCompletionSuggestions(commands.parse(input, new CommandSourceStack(TestGame.GAME.serverPlayer)))
                .join().getList().stream().map(Suggestion::getText).toList();
    }
}

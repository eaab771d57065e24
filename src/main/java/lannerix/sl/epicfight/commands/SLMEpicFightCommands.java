/*
 * Registers a Brigadier command tree under "sl module epicfight" that reports Epic Fight data to
 * whoever runs it: every weapon category, every registered skill key, or the skills of one
 * namespace in one category. registerCommandEvent passes the dispatcher from each
 * RegisterCommandsEvent to register, which wires each literal branch to a private handler. The
 * modId and skillType arguments take their suggestions from SLMEpicFightCommandsProviders.
 * getSkillsFor accepts a mod id that is either loaded or listed in
 * LegacyRunnerBase.Addons_Loader_Raw, turns the category word into a SkillCategories value through
 * parseSkillCategory, and only then filters the skill registry.
 */
package lannerix.sl.epicfight.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import lannerix.sl.epicfight.runner.reader.LegacyRunnerBase;

import yesman.epicfight.registry.EpicFightRegistries;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class SLMEpicFightCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // The three runnable paths are "sl module epicfight getWeaponCategoryList", "sl module
        // epicfight getSkills For-All-As-All" and "sl module epicfight getSkills For <modId> As
        // <skillType>". Both arguments use word(), so each one takes a single unquoted token.
        dispatcher.register(Commands.literal("sl")
                .then(Commands.literal("module")
                        .then(Commands.literal("epicfight")
                                .then(Commands.literal("getWeaponCategoryList")
                                        .executes(ctx -> getWeaponCategoryList(ctx.getSource()))
                                )
                                .then(Commands.literal("getSkills")
                                        .then(Commands.literal("For-All-As-All")
                                                .executes(ctx -> getAllSkills(ctx.getSource()))
                                        )
                                        .then(Commands.literal("For")
                                                .then(Commands.argument("modId", StringArgumentType.word())
                                                        .suggests(SLMEpicFightCommandsProviders.MOD_ID_TYPE_EPICFIGHT_SUGGESTIONS)
                                                        .then(Commands.literal("As")
                                                                .then(Commands.argument("skillType", StringArgumentType.word())
                                                                        .suggests(SLMEpicFightCommandsProviders.SKILL_ALL_TYPE_SUGGESTIONS)
                                                                        .executes(ctx -> getSkillsFor(
                                                                                ctx.getSource(),
                                                                                StringArgumentType.getString(ctx, "modId"),
                                                                                StringArgumentType.getString(ctx, "skillType")
                                                                        ))
                                                                )
                                                        )
                                                )
                                        )
                                )

                        )
                )
        );
    }

    private static int getWeaponCategoryList(CommandSourceStack source) {
        // Joins the string form of each universal weapon category with ", " and then lowercases
        // the whole line with Locale.ROOT, so the output does not depend on the server's default
        // locale.
        String categories = WeaponCategory.ENUM_MANAGER.universalValues().stream()
                .map(Object::toString)
                .collect(Collectors.joining(", "))
                .toLowerCase(Locale.ROOT);

        // The true flag lets this feedback also go out to other operators as admin output, unlike
        // the false used in getSkillsFor.
        source.sendSuccess(() -> Component.literal("List of all WeaponCategories in your Instance: " + categories)
                .withStyle(ChatFormatting.YELLOW), true);
        // Brigadier reads the returned int as the command's result, and 1 marks one successful
        // run.
        return 1;
    }
    private static int getAllSkills(CommandSourceStack source) {
        // Registry keys print as "namespace:path", so this lists every skill id of every mod in
        // one comma-separated, lowercased line.
        String skills = EpicFightRegistries.SKILL.keySet().stream()
                .map(Object::toString)
                .collect(Collectors.joining(", "))
                .toLowerCase(Locale.ROOT);

        source.sendSuccess(() -> Component.literal("List of all Skills in your Instance: " + skills)
                .withStyle(ChatFormatting.YELLOW), true);
        return 1;
    }

    /**
     * The return value encodes the outcome: 0 for a rejected mod id or category, 1 when nothing
     * matched, and otherwise the number of skills found, for example 3 when a mod has three guard
     * skills.
     */
    private static int getSkillsFor(CommandSourceStack source, String modId, String skillType) {
        // A shared static list. The trimmed copy makes an entry such as " examplemod" match the
        // argument "examplemod" in the contains check below.
        List<String> addonList = LegacyRunnerBase.Addons_Loader_Raw;
        // Trim whitespace from each addon entry
        List<String> cleanedAddonList = addonList.stream().map(String::trim).toList();

        // A loaded mod skips this block entirely. Otherwise the trimmed addon list must contain
        // the exact, case-sensitive id, and an empty list gets the shorter failure message.
        if (!ModList.get().isLoaded(modId)) {
            if (cleanedAddonList.isEmpty()) {
                source.sendFailure(Component.literal("The mod ID provided does not exist in your instance.").withStyle(ChatFormatting.YELLOW));
                return 0;
            } else if (!cleanedAddonList.contains(modId)) {
                source.sendFailure(Component.literal("The mod ID provided does not exist on your instance and does not exist in LegacyFunction Runner.").withStyle(ChatFormatting.YELLOW));
                return 0;
            }
        }

        // Text that matches none of the seven recognised words comes back as null and is rejected
        // in red before the registry is touched.
        SkillCategories parseType = parseSkillCategory(skillType);
        if (parseType == null) {
            source.sendFailure(Component.literal("Invalid skill category: " + skillType).withStyle(ChatFormatting.RED));
            return 0;
        }

        // Keeps a skill only if its category is the parsed constant and its key namespace equals
        // modId exactly. For example, "examplemod:step" with category DODGE passes for modId
        // "examplemod" and skillType "dodge".
        List<Skill> skills = EpicFightRegistries.SKILL.holders()
                .filter(skill -> skill.value().getCategory() == parseType)
                .filter(skill -> skill.key().location().getNamespace().equals(modId))
                .map(Holder::value)
                .toList();

        // An empty match still counts as success and returns 1, so it differs from the failure
        // returns of 0.
        if (skills.isEmpty()) {
            source.sendSuccess(() -> Component.literal(
                    "No skills found for mod '" + modId + "' and category '" + parseType.name().toLowerCase() + "'").withStyle(ChatFormatting.YELLOW), false);
            return 1;
        } else {
            // The header ends in a newline and each skill is appended as a sibling " - name"
            // component. The category name here is lowercased with the default locale, not
            // Locale.ROOT.
            MutableComponent msg = Component.literal(
                    "Skills from '" + modId + "' [" + parseType.name().toLowerCase() + "]:\n") .withStyle(ChatFormatting.GOLD);
            skills.forEach(skill ->
                    msg.append(Component.literal(" - " + skill.getRegistryName()).withStyle(ChatFormatting.YELLOW)));
            source.sendSuccess(() -> msg, false);
        }

        // Reached only on the non-empty branch, so the result is always at least 1 here.
        return skills.size();
    }

    @Nullable
    public static SkillCategories parseSkillCategory(String skillType) {
        // Input is lowercased first, so "Dodge" and "DODGE" both match. "mobility" maps to MOVER,
        // and any other word yields null. The seven cases mirror SKILL_ALL_TYPE_SUGGESTIONS.
        return switch (skillType.toLowerCase()) {
            case "dodge"           -> SkillCategories.DODGE;
            case "guard"           -> SkillCategories.GUARD;
            case "identity"        -> SkillCategories.IDENTITY;
            case "passive"         -> SkillCategories.PASSIVE;
            case "weapon_passive"  -> SkillCategories.WEAPON_PASSIVE;
            case "weapon_innate"   -> SkillCategories.WEAPON_INNATE;
            case "mobility"        -> SkillCategories.MOVER;
            default -> null;
        };
    }

    /**
     * Each RegisterCommandsEvent hands its dispatcher to register, so the tree is rebuilt whenever
     * commands are registered again.
     */
    @SubscribeEvent
    public static void registerCommandEvent(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }
}

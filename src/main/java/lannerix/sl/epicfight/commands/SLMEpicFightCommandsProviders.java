/*
 * Supplies the Brigadier suggestion providers used by SLMEpicFightCommands: a fixed list of skill
 * category words, and the mod ids offered for the getSkills argument. Those ids come from loaded
 * mods that either are epicfight or declare a REQUIRED dependency on it, merged with the entries
 * of LegacyRunnerBase.Addons_Loader_Raw.
 */
package lannerix.sl.epicfight.commands;

import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;

import lannerix.sl.epicfight.runner.reader.LegacyRunnerBase;

public class SLMEpicFightCommandsProviders {
    /**
     * These are the exact words parseSkillCategory accepts, so any suggestion picked here always
     * parses.
     */
    public static final SuggestionProvider<CommandSourceStack> SKILL_ALL_TYPE_SUGGESTIONS =
            (context, builder) -> {
                return SharedSuggestionProvider.suggest(List.of("dodge", "guard", "identity", "passive", "weapon_passive", "weapon_innate", "mobility"), builder);
            };

    public static final SuggestionProvider<CommandSourceStack> MOD_ID_TYPE_EPICFIGHT_SUGGESTIONS =
            (context, builder) -> {

        // The id comparison ignores case. Mods that depend on epicfight only optionally, or not at
        // all, are left out.
        List<String> epicFightMods = ModList.get().getMods().stream()
            .filter(modInfo ->
                    modInfo.getModId().equalsIgnoreCase("epicfight") ||
                            modInfo.getDependencies().stream().anyMatch(dep ->
                                    dep.getModId().equalsIgnoreCase("epicfight") &&
                                            dep.getType() == IModInfo.DependencyType.REQUIRED
                            )
            )
            .map(IModInfo::getModId)
            .toList();

        // The raw addon entries are added without trimming, unlike the trimmed list that
        // getSkillsFor checks against.
        List<String> addonList = LegacyRunnerBase.Addons_Loader_Raw;

        // Combine both sources, removing duplicates
        Set<String> allSuggestions = new HashSet<>(epicFightMods);
        // The HashSet drops ids that appear in both sources and has no defined order. suggest then
        // keeps only the entries that match what the player has typed so far.
        allSuggestions.addAll(addonList);

        return SharedSuggestionProvider.suggest(allSuggestions, builder);
    };


}

// Stand-in for FML's ModList: the mods the stand-in loader read from the neoforge.mods.toml files.
package net.neoforged.fml;

import java.util.List;

import net.neoforged.neoforgespi.language.IModInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private List<IModInfo> mods = List.of();

    public static ModList get() {
        return INSTANCE;
    }

    /** Stand-in: set once by the loader. */
    public void setMods(List<IModInfo> mods) {
        this.mods = List.copyOf(mods);
    }

    public List<IModInfo> getMods() {
        return mods;
    }

    public boolean isLoaded(String modId) {
        return mods.stream().anyMatch(mod -> mod.getModId().equals(modId));
    }
}

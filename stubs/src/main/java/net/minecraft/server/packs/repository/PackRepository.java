// Stand-in for Minecraft's PackRepository: the pack sources and the packs they found.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.packs.PackResources;

public class PackRepository {
    private final List<RepositorySource> sources = new ArrayList<>();
    private final Map<String, Pack> available = new LinkedHashMap<>();

    /** Stand-in: adds a pack source (NeoForge's AddPackFindersEvent uses it). */
    public void addSource(RepositorySource source) {
        sources.add(source);
    }

    /** Asks every source again; a pack found later replaces one of the same id. */
    public void reload() {
        available.clear();
        for (RepositorySource source : sources) {
            source.loadPacks(pack -> available.put(pack.getId(), pack));
        }
    }

    /** Stand-in: every available pack is selected; the list runs from bottom to top. */
    public List<PackResources> openAllSelected() {
        List<PackResources> opened = new ArrayList<>();
        for (Pack pack : available.values()) {
            opened.add(pack.open());
        }
        return opened;
    }
}

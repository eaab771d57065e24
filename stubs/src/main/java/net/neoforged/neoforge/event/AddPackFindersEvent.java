// Stand-in for NeoForge's AddPackFindersEvent: lets mods add pack sources for one pack type.
package net.neoforged.neoforge.event;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    private final PackType packType;

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public PackType getPackType() {
        return packType;
    }

    /** Adds the source to the client's resource pack repository (the only repository the stand-in has). */
    public void addRepositorySource(RepositorySource source) {
        Minecraft.getInstance().getResourcePackRepository().addSource(source);
    }
}

// Stand-in for Minecraft's client: the player, world, screen, options and open resource packs.
package net.minecraft.client;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;
    @Nullable
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();

    private final Window window = new Window();
    private final PackRepository resourcePackRepository = new PackRepository();
    private final ResourceManager resourceManager = this::findResource;
    private List<PackResources> openPacks = new ArrayList<>();
    @Nullable
    private MinecraftServer singleplayerServer;
    @Nullable
    private CompletableFuture<Void> pendingReload;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(@Nullable Screen screen) {
        // A null screen is stored as given, and the old screen is not told it was removed;
        // Minecraft opens the title screen when no world is loaded.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    public boolean isPaused() {
        // Counts any pausing screen, even with no integrated server; Minecraft pauses only a
        // singleplayer game not opened to LAN.
        return screen != null && screen.isPauseScreen();
    }

    public int getFps() {
        // Always 60 in this stub, unlike Minecraft, which reports the frame rate it measured.
        return 60;
    }

    public Window getWindow() {
        return window;
    }

    public PackRepository getResourcePackRepository() {
        return resourcePackRepository;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /**
     * Asks for a resource reload, which finishes on the next client tick, as the real one finishes
     * over the following frames.
     */
    public CompletableFuture<Void> reloadResourcePacks() {
        if (pendingReload == null) {
            pendingReload = new CompletableFuture<>();
        }
        return pendingReload;
    }

    /**
     * Stand-in: the client's own part of a tick. A reload asked for closes the open packs, asks the pack
     * sources again, opens every pack and re-inits the screen.
     */
    public void tick() {
        if (pendingReload == null) {
            return;
        }
        CompletableFuture<Void> reload = pendingReload;
        pendingReload = null;
        for (PackResources pack : openPacks) {
            pack.close();
        }
        resourcePackRepository.reload();
        openPacks = resourcePackRepository.openAllSelected();
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
        reload.complete(null);
    }

    @Nullable
    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    /** Stand-in: sets the integrated server. */
    public void setSingleplayerServer(@Nullable MinecraftServer server) {
        this.singleplayerServer = server;
    }

    private Optional<Resource> findResource(ResourceLocation location) {
        for (int i = openPacks.size() - 1; i >= 0; i--) {
            PackResources pack = openPacks.get(i);
            IoSupplier<InputStream> supplier = pack.getResource(PackType.CLIENT_RESOURCES, location);
            if (supplier != null) {
                return Optional.of(new Resource(pack, supplier));
            }
        }
        return Optional.empty();
    }
}

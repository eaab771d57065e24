// Stand-in for the NeoForge client launch: does the host's part and no more. Game directory = working
// directory, client dist; loads the mods and posts the loading and command-registration events, puts a
// player in a world on the title screen, then runs each typed line and ticks the client in between.
package net.neoforged.fml.loading;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ClientLauncher {
    private static ClientLauncher game;

    public final Minecraft minecraft = Minecraft.getInstance();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
    public final ServerPlayer serverPlayer;
    private int chatPrinted;
    private int serverChatPrinted;
    private int particlesPrinted;
    private String screenPrinted = "";

    /** Starts the game once per JVM; tests share it. */
    public static synchronized ClientLauncher start() {
        if (game == null) game = new ClientLauncher();
        return game;
    }

    private ClientLauncher() {
        FMLEnvironment.dist = Dist.CLIENT;
        StandInModLoader loader = new StandInModLoader();
        loader.constructMods();
        // One RegisterEvent per registry; the mods' constructors may have added registries.
        List.copyOf(BuiltInRegistries.REGISTRY.holders().toList()).forEach(holder -> loader.postModBusEvent(new RegisterEvent(holder.value())));
        loader.postModBusEvent(new AddPackFindersEvent(PackType.CLIENT_RESOURCES));
        Language.load(ClassLoader.getSystemClassLoader(), ModList.get().getMods().stream().map(mod -> mod.getModId()).toList());
        minecraft.reloadResourcePacks();
        minecraft.tick();
        loader.postModBusEvent(new FMLLoadCompleteEvent()).runQueuedWork();

        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));

        MinecraftServer server = new MinecraftServer();
        serverPlayer = new ServerPlayer(new ServerLevel(server), "Dev");
        server.getPlayerList().placeNewPlayer(serverPlayer);
        minecraft.setSingleplayerServer(server);
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer(minecraft.level, "Dev");
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.player));
        minecraft.setScreen(new TitleScreen());
    }

    /** One client tick: the client's own part, client tick events, the screen's tick, both sides' player ticks, a GUI render. */
    public void tick() {
        minecraft.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (minecraft.screen != null) minecraft.screen.tick();
        for (Player player : List.of(serverPlayer, minecraft.player)) {
            player.tick();
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics()));
    }

    /**
     * Runs a typed command as the client does: the client's own commands first, else the server's.
     * Returns the command's result, or 0 after showing the player why it failed.
     */
    public int runCommand(String command) {
        try {
            return clientCommands.execute(command, new CommandSourceStack(minecraft.player));
        } catch (CommandSyntaxException clientError) {
            try {
                return commands.execute(command, new CommandSourceStack(serverPlayer));
            } catch (CommandSyntaxException e) {
                minecraft.player.displayClientMessage(Component.literal(e.getMessage()).withStyle(ChatFormatting.RED), false);
                return 0;
            }
        }
    }

    /** Presses the button of the open screen that shows this label; false when there is none. */
    public boolean click(String label) {
        if (minecraft.screen == null) return false;
        for (Object widget : minecraft.screen.renderables()) {
            if (widget instanceof Button button && button.getMessage().getString().equals(label)) {
                button.onPress();
                return true;
            }
        }
        return false;
    }

    /** Puts the item in the main hand of the player on both sides. */
    public void hold(Item item) {
        minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
    }

    /** The text the open screen draws, one string per line. */
    public List<String> screenText() {
        if (minecraft.screen == null) return List.of();
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.render(graphics, 0, 0, 0);
        return graphics.getDrawnStrings().stream().map(GuiGraphics.DrawnString::text).toList();
    }

    private void printNews() {
        List<Component> chat = minecraft.player.getReceivedMessages();
        List<Component> serverChat = serverPlayer.getReceivedMessages();
        for (; serverChatPrinted < serverChat.size(); serverChatPrinted++) System.out.println("[CHAT] " + serverChat.get(serverChatPrinted).getString());
        for (; chatPrinted < chat.size(); chatPrinted++) System.out.println("[CHAT] " + chat.get(chatPrinted).getString());

        int particles = minecraft.level.getAddedParticles().size();
        if (particles > particlesPrinted) System.out.println("[PARTICLES] " + (particles - particlesPrinted) + " added to the client level");
        particlesPrinted = particles;

        String screen = minecraft.screen == null ? "" : "[SCREEN " + minecraft.screen.getClass().getSimpleName() + "]"
                + screenText().stream().map(line -> "\n  " + line).collect(Collectors.joining());
        if (!screen.equals(screenPrinted)) System.out.println(screen);
        screenPrinted = screen;
    }

    /**
     * Reads lines from standard input: "/command" runs it, "click <label>" presses a button of the
     * open screen, "hold <item id>" puts that item in the player's main hand, an empty line only waits.
     * The client ticks 20 times (one second) after each line.
     */
    public static void main(String[] args) throws IOException {
        ClientLauncher game = start();
        game.tick();
        game.printNews();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) game.runCommand(line.substring(1));
            else if (line.startsWith("click ") && !game.click(line.substring(6))) System.out.println("No button: " + line.substring(6));
            else if (line.startsWith("hold ")) game.hold(BuiltInRegistries.ITEM.get(ResourceLocation.parse(line.substring(5))));
            for (int i = 0; i < 20; i++) game.tick();
            game.printNews();
        }
    }
}

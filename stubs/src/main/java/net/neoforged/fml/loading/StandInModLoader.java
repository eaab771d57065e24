// Stand-in for FML's mod loading: reads every META-INF/neoforge.mods.toml on the class path, finds each
// mod's @Mod class, constructs the mods (dependencies first) with a mod bus each and posts loading events.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforgespi.language.IModInfo;

import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;
import org.tomlj.TomlTable;

public class StandInModLoader {
    private record ModInfo(String getModId, List<Dependency> getDependencies) implements IModInfo { }

    private record Dependency(String getModId, IModInfo.DependencyType getType) implements IModInfo.ModVersion { }

    private final Map<String, IEventBus> modBuses = new LinkedHashMap<>();

    /** Reads the mods and constructs each @Mod class with its own mod bus, dependencies first. */
    public void constructMods() {
        Map<String, ModInfo> mods = new LinkedHashMap<>();
        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        try {
            Enumeration<URL> tomls = ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml");
            while (tomls.hasMoreElements()) {
                URL url = tomls.nextElement();
                TomlParseResult toml;
                try (InputStream in = url.openStream()) {
                    toml = Toml.parse(in);
                }
                TomlArray declared = toml.getArrayOrEmpty("mods");
                for (int i = 0; i < declared.size(); i++) {
                    String modId = declared.getTable(i).getString("modId");
                    mods.put(modId, new ModInfo(modId, dependencies(toml, modId)));
                }
                findModClasses(url, modClasses);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ModList.get().setMods(new ArrayList<>(mods.values()));

        List<String> order = new ArrayList<>();
        mods.keySet().forEach(modId -> addInOrder(modId, mods, order));
        for (String modId : order) {
            IEventBus bus = BusBuilder.builder().build();
            modBuses.put(modId, bus);
            Class<?> modClass = modClasses.get(modId);
            if (modClass != null) construct(modClass, bus);
        }
    }

    /** Posts the event on every mod bus, in loading order. */
    public <T extends Event> T postModBusEvent(T event) {
        // Posts in turn on the calling thread; FML runs parallel-dispatch events such as
        // FMLLoadCompleteEvent on worker threads.
        modBuses.values().forEach(bus -> bus.post(event));
        return event;
    }

    private static List<Dependency> dependencies(TomlParseResult toml, String modId) {
        TomlArray declared = toml.getArrayOrEmpty(List.of("dependencies", modId));
        List<Dependency> dependencies = new ArrayList<>();
        for (int i = 0; i < declared.size(); i++) {
            TomlTable dependency = declared.getTable(i);
            IModInfo.DependencyType type = IModInfo.DependencyType.valueOf(dependency.getString("type", () -> "required").toUpperCase());
            dependencies.add(new Dependency(dependency.getString("modId"), type));
        }
        return dependencies;
    }

    private static void addInOrder(String modId, Map<String, ModInfo> mods, List<String> order) {
        // An undeclared dependency is skipped silently, where FML halts on a missing required one;
        // every dependency goes first whatever its type, while FML orders by each dependency's
        // ordering field.
        if (order.contains(modId) || !mods.containsKey(modId)) return;
        mods.get(modId).getDependencies().forEach(dependency -> addInOrder(dependency.getModId(), mods, order));
        order.add(modId);
    }

    /** Scans the class-path entry that holds the toml for classes annotated with @Mod. */
    private static void findModClasses(URL toml, Map<String, Class<?>> modClasses) throws IOException {
        FileSystem jar = null;
        try {
            Path root;
            if (toml.getProtocol().equals("jar")) {
                jar = FileSystems.newFileSystem(Path.of(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI()));
                root = jar.getPath("/");
            } else {
                root = Path.of(toml.toURI()).getParent().getParent();
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    // A raw byte search for the annotation descriptor, where FML reads annotations
                    // through an ASM scan.
                    if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) continue;
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    Class<?> candidate = Class.forName(name, false, ClassLoader.getSystemClassLoader());
                    Mod mod = candidate.getAnnotation(Mod.class);
                    if (mod != null) modClasses.put(mod.value(), candidate);
                }
            }
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            if (jar != null) jar.close();
        }
    }

    private static void construct(Class<?> modClass, IEventBus bus) {
        try {
            try {
                // Only these two constructors are tried; FML also accepts ones taking a
                // ModContainer or Dist.
                modClass.getConstructor(IEventBus.class).newInstance(bus);
            } catch (NoSuchMethodException e) {
                modClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct " + modClass.getName(), e);
        }
    }
}

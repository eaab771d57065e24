// Stand-in for NeoForge's mod class loading: the JVM's system class loader
// (-Djava.system.class.loader=net.neoforged.fml.loading.mixin.MixinClassLoader). It defines the game's,
// the mods' and the tests' classes itself and passes each through Mixin's transformer; libraries stay
// with the parent loader.
package net.neoforged.fml.loading.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlTable;

public class MixinClassLoader extends ClassLoader {
    private static final List<String> LIBRARIES = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.asm.", "net.neoforged.bus.", "net.jodah.typetools.",
            "com.google.", "org.slf4j.", "org.apache.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
            "org.tomlj.", "org.antlr.", "org.jetbrains.annotations.", "org.checkerframework.",
            "org.intellij.", "net.neoforged.fml.loading.mixin.");

    static {
        registerAsParallelCapable();
    }

    private IMixinTransformer transformer;
    private boolean starting;

    public MixinClassLoader(ClassLoader parent) {
        super("standin-mods", parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (LIBRARIES.stream().anyMatch(name::startsWith)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = readClass(name);
                if (bytes == null) return super.loadClass(name, resolve);
                IMixinTransformer mixins = transformer();
                if (mixins != null) bytes = mixins.transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    static byte[] readClass(String name) {
        try (InputStream in = MixinClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts Mixin on the first class this loader defines: the mixin configs are the [[mixins]] entries
     * of every META-INF/neoforge.mods.toml on the class path. While Mixin starts, classes pass as they are.
     */
    private synchronized IMixinTransformer transformer() {
        if (transformer != null || starting) return transformer;
        starting = true;
        try {
            MixinBootstrap.init();
            Enumeration<URL> tomls = getParent().getResources("META-INF/neoforge.mods.toml");
            while (tomls.hasMoreElements()) {
                try (InputStream in = tomls.nextElement().openStream()) {
                    TomlArray mixins = Toml.parse(in).getArray("mixins");
                    for (int i = 0; mixins != null && i < mixins.size(); i++) {
                        TomlTable entry = mixins.getTable(i);
                        Mixins.addConfiguration(entry.getString("config"));
                    }
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = StandInMixinService.transformer;
            return transformer;
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Mixin could not start", e);
        } finally {
            starting = false;
        }
    }
}

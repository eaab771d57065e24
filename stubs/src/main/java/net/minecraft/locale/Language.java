// Stand-in for Minecraft's Language: the en_us translations read from the mods' lang files.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Language {
    /**
     * Empty until load runs, so keys come back unchanged; Minecraft starts with its own en_us
     * strings.
     */
    private static Language instance = new Language(Map.of());

    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    public static Language getInstance() {
        return instance;
    }

    /** Stand-in only: reads {@code assets/<ns>/lang/en_us.json} for each namespace and makes it the current language. */
    public static void load(ClassLoader loader, Collection<String> namespaces) {
        Map<String, String> translations = new HashMap<>();
        for (String namespace : namespaces) {
            try (InputStream in = loader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in == null) {
                    continue;
                }
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // Values are kept verbatim; Minecraft rewrites format codes such as %d to %s
                    // when loading.
                    json.entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        instance = new Language(translations);
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}

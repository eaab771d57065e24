/*
 * Loads per-item weaponry shape configs from a JSON file into a static map and serves them by item
 * id. A client login calls reloadWeaponryParams, which clears the map and parses the file. For
 * each entry it calls parseConfig, which picks the raw shape record class from the parsed shape
 * type and lets Gson fill it from the entry's "shape" object. getConfig reads whatever the last
 * reload stored, so it finds nothing before the first login or reload.
 */
package lannerix.sl.epicfight.model.weaponry;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.library.SLLCore;

/**
 * Reads data_driven/slm_epicfight/weaponry.json under the game directory: an object from item id to
 * the shape config that previews that item, for example
 * {"minecraft:bow": {"type": "arc", "size": 0.6, "points": 8, "shape": {"angle": 120}}}.
 */
public class ShapeJsonReaderSystem {
    private static final Gson GSON = new Gson();
    /**
     * Item id to parsed config; each reload starts from an empty map, so an entry removed from the
     * file disappears instead of keeping its old value.
     */
    private static final Map<ResourceLocation, RawShapeConfig> WEAPONRY_PARAMS = new HashMap<>();

    /**
     * shape holds the raw shape record of the type; a linear shape has none.
     */
    public record RawShapeConfig(String type, double size, int points, @Nullable Record shape) {
        /**
         * Resolves the type string on each call; parseConfig already resolved the same string
         * before the entry was stored, so every config in the map has a type that resolved without
         * failing.
         */
        public ShapeComputingSystem.ShapeTypes getParsedTypes() {
            return ShapeComputingSystem.ShapeTypes.fromString(type);
        }
    }

    public record RawParabolicCurveShape(double height) {}

    /**
     * The angle is in degrees.
     */
    public record RawArcCurveShape(double angle) {}

    public record RawSquareVolumeShape(double width, double depth) {}

    public record RawCubeVolumeShape(double width, double height, double depth) {}

    @SubscribeEvent
    public static void onClientPlayerLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        reloadWeaponryParams();
    }

    /**
     * Reads the file again. Without a file there is no data; an entry that can't be read is logged
     * and skipped.
     */
    public static void reloadWeaponryParams() {
        // Clearing comes first, so a missing or unreadable file leaves no configs rather than the
        // previous ones.
        WEAPONRY_PARAMS.clear();
        Path file = SLLCore.gameDir.resolve("data_driven").resolve(SLMEpicFight.MODID).resolve("weaponry.json");
        if (!Files.exists(file)) return;

        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file)) {
            // Malformed JSON makes the parser throw, and a top level that is not an object makes
            // getAsJsonObject throw; both land in the RuntimeException branch, which logs and
            // keeps the map empty.
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            SLMEpicFight.LOGGER.error("[Weaponry Data] Could not read: {}", file, e);
            return;
        }

        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            try {
                // Each entry has its own try, so a key that ResourceLocation.parse rejects, a
                // non-object value, or a missing size or points (get returns null and the call
                // fails) drops only that entry.
                WEAPONRY_PARAMS.put(ResourceLocation.parse(entry.getKey()), parseConfig(entry.getValue().getAsJsonObject()));
            } catch (RuntimeException e) {
                SLMEpicFight.LOGGER.warn("[Weaponry Data] Skipping the entry of {}: {}", entry.getKey(), e.getMessage());
            }
        }
    }

    private static RawShapeConfig parseConfig(JsonObject json) {
        String type = json.get("type").getAsString();
        // Without a "shape" object an empty one is used, so Gson still builds the shape record,
        // with its components left at their defaults.
        JsonObject shape = json.has("shape") ? json.getAsJsonObject("shape") : new JsonObject();

        // LINEAR stores null, which matches the nullable shape of RawShapeConfig.
        Record rawShape = switch (ShapeComputingSystem.ShapeTypes.fromString(type)) {
            case LINEAR -> null;
            case PARABOLIC -> GSON.fromJson(shape, RawParabolicCurveShape.class);
            case ARC -> GSON.fromJson(shape, RawArcCurveShape.class);
            case SQUARE -> GSON.fromJson(shape, RawSquareVolumeShape.class);
            case CUBE -> GSON.fromJson(shape, RawCubeVolumeShape.class);
        };
        // Worked example: {"type": "arc", "size": 0.6, "points": 8, "shape": {"angle": 120}}
        // becomes RawShapeConfig("arc", 0.6, 8, RawArcCurveShape(120.0)).
        return new RawShapeConfig(type, json.get("size").getAsDouble(), json.get("points").getAsInt(), rawShape);
    }

    @Nullable
    static RawShapeConfig getConfig(ResourceLocation itemId) {
        // Null for an item with no entry, which is every item before the first reload.
        return WEAPONRY_PARAMS.get(itemId);
    }
}

// Stand-in for Epic Fight's WeaponTypeReloadListener: the weapon type presets (type id -> capability builder).
package yesman.epicfight.world.capabilities.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import yesman.epicfight.api.event.EpicFightEventHooks;
import yesman.epicfight.api.event.types.registry.WeaponCapabilityPresetRegistryEvent;

public class WeaponTypeReloadListener {
    private static final Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>> PRESETS = new HashMap<>();

    /** Fills Epic Fight's presets, lets the preset event's listeners change them, and keeps the result. */
    public static void registerDefaultWeaponTypes() {
        Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>> typeEntry = new HashMap<>();
        // Only four presets are filled here, whereas Epic Fight registers one for each of its
        // weapon types, such as longsword, spear, dagger and tachi, before posting the event.
        typeEntry.put(ResourceLocation.fromNamespaceAndPath("epicfight", "sword"), item -> CapabilityItem.builder()
                .category(CapabilityItem.WeaponCategories.SWORD)
                .styleProvider(entitypatch -> CapabilityItem.Styles.ONE_HAND));
        typeEntry.put(ResourceLocation.fromNamespaceAndPath("epicfight", "axe"), item -> CapabilityItem.builder()
                .category(CapabilityItem.WeaponCategories.AXE)
                .styleProvider(entitypatch -> CapabilityItem.Styles.ONE_HAND));
        typeEntry.put(ResourceLocation.fromNamespaceAndPath("epicfight", "bow"), item -> CapabilityItem.builder()
                .category(CapabilityItem.WeaponCategories.RANGED)
                .styleProvider(entitypatch -> CapabilityItem.Styles.TWO_HAND));
        typeEntry.put(ResourceLocation.fromNamespaceAndPath("epicfight", "shield"), item -> CapabilityItem.builder()
                .category(CapabilityItem.WeaponCategories.SHIELD)
                .styleProvider(entitypatch -> CapabilityItem.Styles.ONE_HAND));
        EpicFightEventHooks.Registry.WEAPON_CAPABILITY_PRESET.post(new WeaponCapabilityPresetRegistryEvent(typeEntry));
        PRESETS.clear();
        PRESETS.putAll(typeEntry);
    }

    /** Null when there is no such preset. */
    public static Function<Item, ? extends CapabilityItem.Builder<?>> get(ResourceLocation typeName) {
        return PRESETS.get(typeName);
    }

    /** Null when there is no such preset. */
    public static Function<Item, ? extends CapabilityItem.Builder<?>> get(String typeName) {
        return PRESETS.get(ResourceLocation.parse(typeName));
    }

    public static Function<Item, ? extends CapabilityItem.Builder<?>> getOrThrow(String typeName) {
        Function<Item, ? extends CapabilityItem.Builder<?>> preset = PRESETS.get(ResourceLocation.parse(typeName));
        if (preset == null) {
            throw new IllegalArgumentException("No weapon type named " + typeName);
        }
        return preset;
    }
}

/*
 * Keeps three kinds of weapon-type customisation: redirect functions looked up by type id, add
 * callbacks run by fire on a map the caller supplies, and overwrite callbacks run from Epic
 * Fight's weapon capability preset event. Initialising the class registers two listeners on that
 * event, one applying the overwrites to the event's type map and one logging every type id in that
 * map. Overwrites therefore only apply if the class is loaded before the event is posted. Each map
 * value builds a CapabilityItem builder for a given Item.
 */
package lannerix.sl.epicfight.mutator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.library.execution.policy.ExecutionPolicy;
import lannerix.sl.library.execution.policy.ExecutionTasks;

import yesman.epicfight.api.event.EpicFightEventHooks;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * Hook que permite añadir, sobrescribir y redirigir presets de tipos de arma de Epic Fight.
 */
public final class WeaponTypeHook {

    // deja los tipos de armas indicados por category en Map (key) al ser ejecutados por la función (value)
    private static final Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>> REGISTRARS_REDIRECTORS = new HashMap<>();

    // métodos de add
    private static final List<Consumer<Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>>>> REGISTRARS = new ArrayList<>();

    // overwrite, aplicados en el evento de registro de presets
    private static final List<Consumer<Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>>>> REGISTRARS_OVERWRITES = new ArrayList<>();

    static {
        // registra los overwrites en el evento de presets
        registerOverwrites();

        // depuración;
        registerDepuration();
    }


    /// Clase prohibida instanciar
    private WeaponTypeHook() {}

    /**
     * A later call with the same id replaces the earlier function in the HashMap, so only the last
     * redirect per id is kept.
     */
    public static void redirector(ResourceLocation targetId, Function<Item, ? extends CapabilityItem.Builder<?>> customBuilder) {
        REGISTRARS_REDIRECTORS.put(targetId, customBuilder);
    }

    /**
     * Returns null when no redirect was stored for the id; hasRedirection tells that case apart
     * from a stored null function.
     */
    public static Function<Item, ? extends CapabilityItem.Builder<?>> getRedirectedPreset(ResourceLocation typeName) {
        return REGISTRARS_REDIRECTORS.get(typeName);
    }

    public static boolean hasRedirection(ResourceLocation typeName) {
        return REGISTRARS_REDIRECTORS.containsKey(typeName);
    }


    /**
     * Callbacks added here are only run by fire, not by the preset event listener.
     */
    public static void register(
            Consumer<Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>>> fn
    ) {
        REGISTRARS.add(fn);
    }

    /**
     * Callbacks added here run inside the preset event listener against the map returned by
     * event.getTypeEntry().
     */
    public static void overwrite(Consumer<Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>>> fn) {
        REGISTRARS_OVERWRITES.add(fn);
    }

    // ---------- fire
    public static void fire(Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>> map) {
        // With no add callbacks the map is left untouched and only an info line is logged.
        if (REGISTRARS.isEmpty()) {
            SLMEpicFight.LOGGER.info("[Weapon Type Bridge] List of Weapon Types to add empty; skipping...");
            return;
        }
        
        // Each callback gets the same map in registration order, so a later one can replace an
        // entry put by an earlier one.
        for (Consumer<Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>>> fn : REGISTRARS) {
            ExecutionTasks.runAndGetResult(
                            ExecutionPolicy.RESIST,
                            () -> fn.accept(map)
                    )
                    .ifFailure(e -> SLMEpicFight.LOGGER.error(
                            "[Weapon Type Bridge] Weapons Types injection failed on Epic Fight, Error: ",
                            e
                    ));
           
        }

    }
    // ---------- event
    private static void registerOverwrites() {
        EpicFightEventHooks.Registry.WEAPON_CAPABILITY_PRESET.registerEvent(event -> {
            // The emptiness check runs on every event, so overwrite callbacks registered after
            // class load but before the event is posted are still applied.
            if (REGISTRARS_OVERWRITES.isEmpty()) {
                SLMEpicFight.LOGGER.info("[Weapon Type Bridge] List of Weapon Types to overwrite empty; skipping...");
                return;
            }
            
           for (Consumer<Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>>> fn : REGISTRARS_OVERWRITES) {
               // A failing overwrite is logged with its exception under the same message used for
               // failed additions.
               ExecutionTasks.runAndGetResult(
                               ExecutionPolicy.RESIST,
                               () -> fn.accept(event.getTypeEntry())
                       )
                       .ifFailure(e -> SLMEpicFight.LOGGER.error(
                               "[Weapon Type Bridge] Weapons Types injection failed on Epic Fight, Error: ",
                               e
                       ));
           }
            
            
        }, Integer.MIN_VALUE + 1);
    }

    // ---------- depurador que registra en el log los weapon types capturados
   private static void registerDepuration() {
        // Logs one info line per key of the event's type map and does not change the map.
        EpicFightEventHooks.Registry.WEAPON_CAPABILITY_PRESET.registerEvent(event -> {
            event.getTypeEntry()
                    .keySet()
                    .forEach(
                            r -> SLMEpicFight.LOGGER.info("[Weapon Type Bridge] Weapon Type Captured: {}", r)
                    );
        }, Integer.MIN_VALUE);
    }

}

// Stand-in for NeoForge's RegisterEvent: the time to register entries into one registry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

/**
 * One event per registry, as in NeoForge: the loader posts a {@code RegisterEvent} on each mod bus for
 * every registry held in {@code BuiltInRegistries.REGISTRY}, in that registry's order. A listener checks
 * {@link #getRegistryKey()}; {@link #register} stores the value when its key names this event's registry
 * and ignores it otherwise.
 */
public class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registry.key();
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
        if (registryKey.equals(registry.key())) {
            ((Registry<T>) registry).register(name, valueSupplier.get());
        }
    }
}

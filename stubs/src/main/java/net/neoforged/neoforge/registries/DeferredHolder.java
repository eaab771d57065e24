// Stand-in for NeoForge's DeferredHolder: a named reference to a registry entry, resolved when asked.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * The value is looked up in the registry that {@code BuiltInRegistries.REGISTRY} holds under the registry
 * key's location, so every registry a holder points at must be registered there (Epic Fight's skill and
 * skill-data-key registries included). There is no holder that carries a value of its own.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceKey<R> key;

    /** Stand-in constructor (NeoForge builds holders through static factories). */
    public DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.key = ResourceKey.create(registryKey, id);
    }

    public R value() {
        Registry<?> registry = BuiltInRegistries.REGISTRY.get(registryKey.location());
        Object value = registry == null ? null : registry.get(key.location());
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
        @SuppressWarnings("unchecked")
        R result = (R) value;
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }
}

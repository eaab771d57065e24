// Stand-in for Epic Fight's EpicFightEventHooks: the hooks on which Epic Fight posts its own events.
package yesman.epicfight.api.event;

import yesman.epicfight.api.event.types.registry.WeaponCapabilityPresetRegistryEvent;

public final class EpicFightEventHooks {
    public static final class Registry {
        public static final EventHook<WeaponCapabilityPresetRegistryEvent> WEAPON_CAPABILITY_PRESET = new EventHook<>();
    }
}

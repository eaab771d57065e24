// Stand-in for NeoForge's LivingBreatheEvent: an entity's breath (air supply) is updated.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingBreatheEvent extends Event {
    private final LivingEntity entity;

    public LivingBreatheEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}

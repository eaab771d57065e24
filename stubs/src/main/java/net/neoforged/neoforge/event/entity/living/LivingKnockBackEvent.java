// Stand-in for NeoForge's LivingKnockBackEvent: an entity is about to be knocked back; cancellable.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingKnockBackEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;

    public LivingKnockBackEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}

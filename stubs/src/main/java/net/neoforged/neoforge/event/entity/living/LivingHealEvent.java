// Stand-in for NeoForge's LivingHealEvent: an entity is about to heal; cancellable.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingHealEvent extends LivingEvent implements ICancellableEvent {

    public LivingHealEvent(LivingEntity entity) {
        super(entity);
    }
}

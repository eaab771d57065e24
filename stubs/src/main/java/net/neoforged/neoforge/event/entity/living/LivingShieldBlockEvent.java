// Stand-in for NeoForge's LivingShieldBlockEvent: an entity's shield is blocking a damage source; cancellable.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingShieldBlockEvent extends LivingEvent implements ICancellableEvent {
    private final DamageSource source;

    public LivingShieldBlockEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getDamageSource() {
        return source;
    }
}

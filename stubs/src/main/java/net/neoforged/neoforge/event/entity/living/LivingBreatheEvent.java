// Stand-in for NeoForge's LivingBreatheEvent: an entity's breath (air supply) is updated.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingBreatheEvent extends LivingEvent {

    public LivingBreatheEvent(LivingEntity entity) {
        super(entity);
    }
}

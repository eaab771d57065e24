// Stand-in for NeoForge's MobEffectEvent: a mob effect is checked, added, removed or expires on an entity.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * NeoForge's effect events also carry the effect instance; these stubs carry only the entity.
 */
public abstract class MobEffectEvent extends LivingEvent {
    protected MobEffectEvent(LivingEntity entity) {
        super(entity);
    }

    public static class Applicable extends MobEffectEvent {
        public Applicable(LivingEntity entity) {
            super(entity);
        }
    }

    public static class Added extends MobEffectEvent {
        public Added(LivingEntity entity) {
            super(entity);
        }
    }

    public static class Remove extends MobEffectEvent implements ICancellableEvent {
        public Remove(LivingEntity entity) {
            super(entity);
        }
    }

    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity entity) {
            super(entity);
        }
    }
}

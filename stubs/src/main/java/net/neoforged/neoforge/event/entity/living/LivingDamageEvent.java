// Stand-in for NeoForge's LivingDamageEvent: an entity is about to take (Pre) or has taken (Post) damage.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent extends LivingEvent {
    private final DamageSource source;

    protected LivingDamageEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }

    /**
     * NeoForge's Pre also carries a damage container; this stub holds only the source.
     */
    public static class Pre extends LivingDamageEvent {
        public Pre(LivingEntity entity, DamageSource source) {
            super(entity, source);
        }
    }

    public static class Post extends LivingDamageEvent {
        public Post(LivingEntity entity, DamageSource source) {
            super(entity, source);
        }
    }
}

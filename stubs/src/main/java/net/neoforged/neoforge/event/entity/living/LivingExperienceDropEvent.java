// Stand-in for NeoForge's LivingExperienceDropEvent: a killed entity is about to drop experience; cancellable.
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingExperienceDropEvent extends LivingEvent implements ICancellableEvent {
    @Nullable
    private final Player attackingPlayer;

    /**
     * NeoForge's event also carries the experience amount, which this stub lacks.
     */
    public LivingExperienceDropEvent(LivingEntity entity, @Nullable Player attackingPlayer) {
        super(entity);
        this.attackingPlayer = attackingPlayer;
    }

    @Nullable
    public Player getAttackingPlayer() {
        return attackingPlayer;
    }
}

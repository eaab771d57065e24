// Stand-in for NeoForge's MovementInputUpdateEvent: the local player's movement input was just read.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class MovementInputUpdateEvent extends Event {
    private final Player player;

    public MovementInputUpdateEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}

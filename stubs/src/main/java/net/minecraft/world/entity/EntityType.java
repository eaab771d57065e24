// Stand-in for Minecraft's EntityType: a few vanilla entity kinds, known by their id.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("player");
    /**
     * Minecraft types these by their own classes, such as Zombie.
     */
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("zombie");
    public static final EntityType<LivingEntity> SKELETON = new EntityType<>("skeleton");
    public static final EntityType<LivingEntity> ENDERMAN = new EntityType<>("enderman");

    private final String name;

    private EntityType(String name) {
        this.name = name;
    }

    public String getDescriptionId() {
        return "entity.minecraft." + name;
    }

    @Override
    public String toString() {
        return getDescriptionId();
    }
}

// Stand-in for Minecraft's Entity: type, level, position (with last tick's), motion, UUID and persistent data.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 oldPosition = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** Starts a new tick: the current position becomes the previous tick's position. */
    public void tick() {
        // Only moves the current position into the old one; Minecraft's Entity.tick also runs the
        // base entity update.
        oldPosition = position;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Component getName() {
        return Component.translatable(type.getDescriptionId());
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Vec3 position() {
        return position;
    }

    public Vec3 getPosition(float partialTick) {
        return new Vec3(
                oldPosition.x + (position.x - oldPosition.x) * partialTick,
                oldPosition.y + (position.y - oldPosition.y) * partialTick,
                oldPosition.z + (position.z - oldPosition.z) * partialTick);
    }

    public void setPos(double x, double y, double z) {
        // Minecraft's setPos also moves the bounding box.
        position = new Vec3(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }
}

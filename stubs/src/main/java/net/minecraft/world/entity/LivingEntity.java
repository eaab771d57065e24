// Stand-in for Minecraft's LivingEntity: health and the item held in each hand.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> handItems = new EnumMap<>(InteractionHand.class);
    private float health = 20.0F;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return handItems.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        handItems.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public InteractionHand getUsedItemHand() {
        // Fixed main hand; Minecraft reports the hand actually in use.
        return InteractionHand.MAIN_HAND;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Minecraft also caps health at the max health.
        this.health = Math.max(0.0F, health);
    }

    public boolean isAlive() {
        return health > 0.0F;
    }
}

// Stand-in for Minecraft's Item: an item kind, named by its key in the item registry.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final double attackDamage;

    public Item(Properties properties) {
        this.attackDamage = properties.attackDamage;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** Stand-in only: the attack damage set through {@link Properties#attackDamage}. */
    public double getAttackDamage() {
        return attackDamage;
    }

    @Override
    public String toString() {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(this);
        return key == null ? "unregistered_item" : key.toString();
    }

    public static class Properties {
        private double attackDamage;

        /** Stand-in only: the damage this item deals when attacking. */
        public Properties attackDamage(double attackDamage) {
            this.attackDamage = attackDamage;
            return this;
        }
    }
}

// Stand-in for Minecraft's Items: a few vanilla items, registered as minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * A plain Item here; Minecraft's air item is an AirItem tied to the air block.
     */
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item KNOWLEDGE_BOOK = register("knowledge_book", new Item.Properties());
    public static final Item IRON_SWORD = register("iron_sword", new Item.Properties().attackDamage(6));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().attackDamage(7));
    public static final Item BOW = register("bow", new Item.Properties());
    public static final Item SHIELD = register("shield", new Item.Properties());
    public static final Item STICK = register("stick", new Item.Properties());

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties);
        BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
        return item;
    }
}

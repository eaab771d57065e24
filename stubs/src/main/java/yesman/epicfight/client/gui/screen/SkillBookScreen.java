// Stand-in for Epic Fight's SkillBookScreen: the skill book page; holds the item shown for each weapon category.
package yesman.epicfight.client.gui.screen;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import yesman.epicfight.api.client.event.types.registry.RegisterWeaponCategoryIconEvent;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class SkillBookScreen extends Screen {
    private static final Map<WeaponCategory, ItemStack> WEAPON_CATEGORY_ICONS = new HashMap<>();

    private SkillBookScreen() {
        super(Component.literal("Skill Book"));
    }

    /** Fills Epic Fight's icons; the event then carries the map to its listeners (none in the stand-in). */
    public static void registerIconItems() {
        WEAPON_CATEGORY_ICONS.put(CapabilityItem.WeaponCategories.NOT_WEAPON, new ItemStack(Items.AIR));
        WEAPON_CATEGORY_ICONS.put(CapabilityItem.WeaponCategories.SWORD, new ItemStack(Items.IRON_SWORD));
        WEAPON_CATEGORY_ICONS.put(CapabilityItem.WeaponCategories.RANGED, new ItemStack(Items.BOW));
        WEAPON_CATEGORY_ICONS.put(CapabilityItem.WeaponCategories.SHIELD, new ItemStack(Items.SHIELD));
        new RegisterWeaponCategoryIconEvent(WEAPON_CATEGORY_ICONS);
    }

    /** Stand-in: the icons registered so far. */
    public static Map<WeaponCategory, ItemStack> getWeaponCategoryIcons() {
        return Collections.unmodifiableMap(WEAPON_CATEGORY_ICONS);
    }
}

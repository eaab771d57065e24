// Stand-in for Epic Fight's RegisterWeaponCategoryIconEvent: the item shown for each weapon category.
package yesman.epicfight.api.client.event.types.registry;

import java.util.Map;

import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class RegisterWeaponCategoryIconEvent {
    public RegisterWeaponCategoryIconEvent(Map<WeaponCategory, ItemStack> icons) {
    }
}

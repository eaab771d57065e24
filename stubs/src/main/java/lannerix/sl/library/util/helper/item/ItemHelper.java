// Stand-in for the SL library's ItemHelper: questions about item stacks.
package lannerix.sl.library.util.helper.item;

import net.minecraft.world.item.ItemStack;

public class ItemHelper {
    public static boolean hasAnyAttackDamageAttribute(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem().getAttackDamage() > 0;
    }
}

/*
 * Patches CapabilityItem.modifyItemTooltip so a missing style does not reach the rest of that
 * method. Priority 2000, against Mixin's default of 1000, orders this mixin relative to others
 * that target the same class.
 */
package lannerix.sl.epicfight.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import lannerix.sl.epicfight.capability.StyleInvalid;

import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;

@Mixin(value = CapabilityItem.class, priority = 2000)
public class CapabilityItemMixin {

    //Replaces a null tooltip style with the invalid placeholder style
    @ModifyVariable(method = "modifyItemTooltip", at = @At("STORE"), remap = false, name = "style")
    private Style redirectStyle(Style style) {
        // This runs on each store to the local named style, so the rest of the method sees the
        // placeholder wherever a null would have been stored.
        return style != null ? style : StyleInvalid.INVALID;
    }

}

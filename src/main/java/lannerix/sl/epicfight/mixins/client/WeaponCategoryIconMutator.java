/*
 * Passes the static weapon-category icon map of Epic Fight's skill book screen to
 * WeaponCategoryIconHook while the screen registers its icon items. The hook runs just before a
 * RegisterWeaponCategoryIconEvent is constructed from a Map, so hook listeners get the map ahead
 * of that event's creation.
 */
package lannerix.sl.epicfight.mixins.client;

import java.util.Map;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lannerix.sl.epicfight.mutator.WeaponCategoryIconHook;

import yesman.epicfight.client.gui.screen.SkillBookScreen;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

@Mixin(SkillBookScreen.class)
public class WeaponCategoryIconMutator {
    /**
     * Shadow of the screen's static icon map, which the mixin reads and hands to the hook but
     * never reassigns.
     */
    @Final
    @Shadow(remap = false)
    private static Map<WeaponCategory, ItemStack> WEAPON_CATEGORY_ICONS;

    @Inject(
            remap = false,
            method = "registerIconItems",
            at = @At(
                    value = "INVOKE",
                    target = "Lyesman/epicfight/api/client/event/types/registry/RegisterWeaponCategoryIconEvent;<init>(Ljava/util/Map;)V"
            )
    )
    private static void onCategoryIcon(CallbackInfo ci) {
        // Runs once each time registerIconItems reaches the matching constructor call, before the
        // new event exists.
        WeaponCategoryIconHook.fire(WEAPON_CATEGORY_ICONS);
    }
}

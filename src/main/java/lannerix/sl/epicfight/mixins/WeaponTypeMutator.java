/*
 * Has two roles on WeaponTypeReloadListener. In registerDefaultWeaponTypes, just before
 * WeaponCapabilityPresetRegistryEvent is constructed, it hands the local preset map to
 * WeaponTypeHook.fire so registrations land in the same map the event receives. At the head of the
 * three lookup methods, it asks WeaponTypeHook for a redirected preset for the requested type. If
 * one exists, it returns that preset and the original lookup never runs; otherwise the original
 * method continues unchanged. The string overloads are converted to a ResourceLocation first, so
 * all three lookups share one redirection table.
 */
package lannerix.sl.epicfight.mixins;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.epicfight.mutator.WeaponTypeHook;

import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener;

@Mixin(value = WeaponTypeReloadListener.class)
public class WeaponTypeMutator {

    @Inject(method = "registerDefaultWeaponTypes", remap = false, locals = LocalCapture.CAPTURE_FAILHARD,
            at = @At(
                    value = "INVOKE",
                    target = "Lyesman/epicfight/api/event/types/registry/WeaponCapabilityPresetRegistryEvent;<init>(Ljava/util/Map;)V"
            )
    )
    private static void onWeaponType(CallbackInfo ci,
                                     Map<ResourceLocation, Function<Item, ? extends CapabilityItem.Builder<?>>> typeEntry) {

        // The map is the method's own local, captured with CAPTURE_FAILHARD, so the hook writes
        // straight into the default registrations.
        WeaponTypeHook.fire(typeEntry);
    }


    /**
     * Full descriptors are needed to tell apart the get overloads that take a ResourceLocation and
     * a String.
     */
    @Inject(method = "get(Lnet/minecraft/resources/ResourceLocation;)Ljava/util/function/Function;", at = @At("HEAD"),
            remap = false, cancellable = true )
    private static void onGetRL(ResourceLocation typeName,
                                CallbackInfoReturnable<Function<Item, ? extends CapabilityItem.Builder<?>>> cir
    ) {
        sl_ecosystem$redirectLogic("Get From ResourceLocation",typeName,cir);
    }

    @Inject(method = "get(Ljava/lang/String;)Ljava/util/function/Function;", at = @At("HEAD"),
            remap = false, cancellable = true)
    private static void onGetString(String typeName,
                                    CallbackInfoReturnable<Function<Item, ? extends CapabilityItem.Builder<?>>> cir
    ) {
        // ResourceLocation.parse puts a string without a namespace under the minecraft namespace,
        // so "sword" is checked as minecraft:sword. A string with invalid characters throws here,
        // before the original lookup runs.
        sl_ecosystem$redirectLogic("Get From String",ResourceLocation.parse(typeName),cir);
    }

    @Inject(method = "getOrThrow(Ljava/lang/String;)Ljava/util/function/Function;", at = @At("HEAD"),
            remap = false, cancellable = true)
    private static void onGetOrThrow(String typeName,
                                     CallbackInfoReturnable<Function<Item, ? extends CapabilityItem.Builder<?>>> cir) {
        sl_ecosystem$redirectLogic("Get Or Throw",ResourceLocation.parse(typeName),cir);
    }

    @Unique
    private static void sl_ecosystem$redirectLogic(String lookup, ResourceLocation typeName,
                                                   CallbackInfoReturnable<Function<Item, ? extends CapabilityItem.Builder<?>>> cir) {
        if (WeaponTypeHook.hasRedirection(typeName)) {
            Function<Item, ? extends CapabilityItem.Builder<?>> customPreset = WeaponTypeHook.getRedirectedPreset(typeName);
            // A type that has a redirection but whose preset is null falls through to the original
            // lookup, as if there were no redirection.
            if (customPreset != null) {
                SLMEpicFight.LOGGER.info(
                        "Capability redirected via Hook: {}, from side: {}", typeName,lookup);
                // Because the injections are cancellable, setting a return value makes the target
                // method return at once with this preset; the lookup label is used only in the log
                // line.
                cir.setReturnValue(customPreset);
            }

        }
    }
}

/*
 * Hooks SkillBuilder.build just before it constructs SkillBuilderModificationEvent, and hands the
 * skill key and the builder itself to SkillBuilderHook.fire. Changes made by the hook are
 * therefore already on the builder when Epic Fight's own event is created.
 */
package lannerix.sl.epicfight.mixins;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import lannerix.sl.epicfight.mutator.SkillBuilderHook;

import yesman.epicfight.skill.SkillBuilder;

@Mixin(value = SkillBuilder.class)
public class SkillBuilderMutator {

    @Inject(method = "build", remap = false, at = @At(
            value = "INVOKE",
            target = "Lyesman/epicfight/api/event/types/registry/SkillBuilderModificationEvent;<init>(Lnet/minecraft/resources/ResourceLocation;Lyesman/epicfight/skill/SkillBuilder;)V"
    ))
    private void onSkillBuilder(ResourceLocation key, CallbackInfoReturnable<?> cir) {
        // The cast through Object is needed because the compiler sees this mixin class; at runtime
        // this is the target SkillBuilder.
        SkillBuilder<?> builder = (SkillBuilder<?>)(Object)this;
        SkillBuilderHook.fire(key,builder);
    }
}

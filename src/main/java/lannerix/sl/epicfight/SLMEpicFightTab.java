/*
 * Registers one creative mode tab through a deferred register that the mod constructor attaches to
 * the mod event bus. It also exposes a resource key that names the same registry entry.
 */
package lannerix.sl.epicfight;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SLMEpicFightTab {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, SLMEpicFight.MODID);

    /**
     * The registry path equals the mod id, giving slm_epicfight:slm_epicfight. The displayItems
     * callback adds no stacks.
     */
    public static final Supplier<CreativeModeTab> SLM_EPICFIGHT = REGISTRY.register(SLMEpicFight.MODID,
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.minecraft." + SLMEpicFight.MODID))
                    .icon(() ->
                            new ItemStack(Items.KNOWLEDGE_BOOK)).displayItems((parameters, output) -> {

                    })
                    .build());
    /**
     * Built from the same namespace and path as the registered tab, so it identifies that entry;
     * changing either side alone breaks the match.
     */
    public static final ResourceKey<CreativeModeTab> TAB_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB,
            ResourceLocation.fromNamespaceAndPath(SLMEpicFight.MODID, SLMEpicFight.MODID));

}

/*
 * Checks that the mod starts inside the test game. The mod must be loaded and its classes must
 * come from the mixin class loader. Epic Fight's animation manager must carry the accessor mixin,
 * and the creative tab must be registered with its title and icon.
 */
package lannerix.sl.epicfight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.mixins.AnimationManagerAccessor;

import yesman.epicfight.api.animation.AnimationManager;

class ModLoadTest {
    @BeforeAll
    static void startGame() {
        TestGame.start();
    }

    @Test
    void modLoadsWithItsMixinsApplied() {
        // One tick runs before the checks, so they see the game after its first update.
        TestGame.ticks(1);
        assertTrue(ModList.get().isLoaded(SLMEpicFight.MODID));
        // Mixins apply only to classes loaded through that loader, so this check is what makes the
        // accessor assertion below meaningful.
        assertTrue(TestGame.class.getClassLoader().getClass().getName().endsWith("MixinClassLoader"));
        assertInstanceOf(AnimationManagerAccessor.class, AnimationManager.getInstance());
    }

    @Test
    void creativeTabIsRegisteredWithItsTitleAndIcon() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(SLMEpicFightTab.TAB_KEY.location());
        // The title is compared as resolved text, so a changed translation or literal fails here.
        assertEquals("SLM: Epic Fight", tab.getDisplayName().getString());
        assertEquals(Items.KNOWLEDGE_BOOK, tab.getIconItem().getItem());
    }
}

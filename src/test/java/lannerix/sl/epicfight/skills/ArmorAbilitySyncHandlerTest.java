/*
 * Drives ArmorAbilitySyncHandler.handleAbility with a worn flag and logs which of its five effects
 * run. It checks the active, fail and fail-execution data keys and the two compound tags that can
 * carry the ability in place of the active key. startGame registers three Boolean skill data keys
 * under t2_armor once. JUnit makes a new instance per test, so each test has its own
 * SkillContainer for the server player, its own tag and its own log.
 */
package lannerix.sl.epicfight.skills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;

import yesman.epicfight.registry.EpicFightRegistries;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

class ArmorAbilitySyncHandlerTest {
    static DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> active, fail, failExec;

    @BeforeAll
    static void startGame() {
        TestGame.start();
        active = key("active");
        fail = key("fail");
        failExec = key("fail_exec");
    }

    static DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> key(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("t2_armor", name);
        // Each key is registered with default false and then reached through a DeferredHolder of
        // the same id.
        EpicFightRegistries.SKILL_DATA_KEY.register(id, SkillDataKey.createBooleanKey(false));
        return new DeferredHolder<>(EpicFightRegistries.Keys.SKILL_DATA_KEY, id);
    }

    final List<String> log = new ArrayList<>();
    final SkillContainer container = new SkillContainer(EpicFightCapabilities.getPlayerPatch(TestGame.GAME.serverPlayer));
    final CompoundTag tags = new CompoundTag();

    void run(boolean worn) {
        // A new handler on each call sharing the container and tags, so state carries over only
        // through them; the effects log on, still, off, fail and failExec in that argument order.
        new ArmorAbilitySyncHandler(container, TestGame.GAME.serverPlayer, tags).handleAbility("t2.tag", "t2.without",
                active, fail, failExec, worn, () -> log.add("on"), () -> log.add("still"), () -> log.add("off"),
                () -> log.add("fail"), () -> log.add("failExec"));
    }

    boolean data(DeferredHolder<SkillDataKey<?>, SkillDataKey<Boolean>> key) {
        return container.getDataManager().getDataValue(key);
    }

    @Test
    void activatesWhenWornAndDeactivatesWhenTakenOff() {
        // First worn call sets active and runs "on", the second runs "still"; the first unworn
        // call clears it and runs "off", and the second runs nothing.
        run(true);
        assertTrue(data(active));
        run(true);
        run(false);
        assertFalse(data(active));
        run(false);
        assertEquals(List.of("on", "still", "off"), log);

        // Optional keys and effects may be null.
        new ArmorAbilitySyncHandler(container, TestGame.GAME.serverPlayer, tags).handleAbility("t2.tag", "t2.without",
                active, null, null, true, () -> log.add("on"), null, null, null, null);
        assertTrue(data(active));
    }

    @Test
    void tagsKeepTheAbilityOutsideTheDataKey() {
        // With t2.tag set, the ability goes through the tags: the worn call adds t2.without and
        // leaves the active key false.
        tags.putBoolean("t2.tag", true);
        run(true);
        assertTrue(tags.getBoolean("t2.tag") && tags.getBoolean("t2.without"));
        assertFalse(data(active));
        run(false);
        // Taking the armor off removes both tags and runs "off".
        assertFalse(tags.contains("t2.tag") || tags.contains("t2.without"));
        assertEquals(List.of("on", "off"), log);

        tags.putBoolean("t2.tag", true); // only one of the two tags: nothing to take off
        run(false);
        assertEquals(List.of("on", "off"), log);
        assertTrue(tags.contains("t2.tag"));
    }

    @Test
    void failEffectsAreConsumedOnce() {
        // fail runs once on the next worn call and is cleared, while failExec stays set until the
        // first unworn call, runs there and is cleared.
        container.getDataManager().setDataSync(fail, true);
        container.getDataManager().setDataSync(failExec, true);
        run(true);
        run(true);
        assertFalse(data(fail));
        assertTrue(data(failExec)); // fail-execution waits until the armor is off
        run(false);
        run(false);
        assertFalse(data(failExec));
        assertEquals(List.of("on", "fail", "still", "off", "failExec"), log);
    }
}

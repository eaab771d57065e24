/*
 * Drives the integrated test game tick by tick and uses the shared LOG list to check which skill
 * hooks and item callbacks fire. The triggers are a change in a player's entity state level, a set
 * use-item tag, and a posted movement input event. Hooks is a passive skill whose callbacks each
 * append a line to LOG, and StateItem is an item whose interaction callbacks do the same. settle
 * puts both players at level 0, ticks once and clears LOG, so each test sees only its own
 * transitions. clean unequips the skill, empties the main hand, removes the tag, resets the level
 * and ticks once.
 */
package lannerix.sl.epicfight.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;
import lannerix.sl.epicfight.client.events.EFMovementInputEvent;
import lannerix.sl.epicfight.events.interactions.IAnticipationState;
import lannerix.sl.epicfight.events.interactions.IAttackState;
import lannerix.sl.epicfight.events.interactions.IEntityState;
import lannerix.sl.epicfight.events.interactions.IRecoveryState;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnAnimationPhaseEFSkillEvent;
import lannerix.sl.epicfight.skills.interfaces.movement.IOnMovementInputEFSkillEvent;
import lannerix.sl.epicfight.skills.interfaces.movement.IOnPlayerUseInputEFSkillEvent;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

class PlayerTickEventsTest {
    /**
     * Static so that callbacks on skill and item instances reach the test; entries keep the order
     * in which the callbacks ran, and the assertions compare that order exactly.
     */
    static final List<String> LOG = new ArrayList<>();
    /**
     * Persistent-data key that, while true, makes a tick post the use-input hooks and, while
     * false, posts nothing (see useInputEventsFollowTheTag); clean removes it so a true value
     * cannot reach the next test.
     */
    static final String USE = "minecraft:use_item/event/lazy";

    /**
     * Passive skill that records each animation-phase, use-input and movement callback; the
     * client, server and move entries also record whether the event's patch is the very object the
     * container holds as executor, so a false shows a mismatched patch.
     */
    static class Hooks extends Skill implements IOnAnimationPhaseEFSkillEvent, IOnPlayerUseInputEFSkillEvent, IOnMovementInputEFSkillEvent {
        Hooks(SkillBuilder<?> builder) { super(builder); }
        public String putCaller() { return "t2"; }
        public ResourceLocation putSkill() { return getRegistryName(); }
        public void onAnticipationAnimationEvent(EFPlayerAnimationEvent.AnimationEvent e, SkillContainer c) { LOG.add("anticipation"); }
        public void onAttackAnimationEvent(EFPlayerAnimationEvent.AnimationEvent e, SkillContainer c) { LOG.add("attack"); }
        public void onRecoveryAnimationEvent(EFPlayerAnimationEvent.AnimationEvent e, SkillContainer c) { LOG.add("recovery"); }
        public void onAnimationPhaseEvent(EFPlayerAnimationEvent.AnimationEvent e, SkillContainer c) {
            // Records the previous and new level, e.g. a change from 1 to 2 gives "phase 1>2".
            LOG.add("phase " + e.getPrevState() + ">" + e.getState());
        }
        public void onPlayerClientUseInputEvent(EFKeyUseInputEvent.ClientUseInputEvent e, SkillContainer c) {
            LOG.add("client " + (e.getPlayerPatch() == c.getExecutor()));
        }
        public void onPlayerServerUseInputEvent(EFKeyUseInputEvent.ServerUseInputEvent e, SkillContainer c) {
            LOG.add("server " + (e.getServerPlayerPatch() == c.getExecutor()));
        }
        public void onPlayerUseInputEvent(EFKeyUseInputEvent.UseInputEvent e, SkillContainer c) {
            // The general use hook is reached from both sides, so the side is told apart by
            // whether the event's player is a ServerPlayer.
            LOG.add("use " + (e.getPlayer() instanceof ServerPlayer ? "server" : "client"));
        }
        public void onMovementInputEvent(EFMovementInputEvent.InputEvent e, SkillContainer c) {
            LOG.add("move " + (e.getLocalPlayerPatch() == c.getExecutor()));
        }
    }

    /**
     * Item whose callbacks log the raw level and the phase name; the attack damage given to the
     * constructor matters, since itemInteractionStates shows an item built with 0 gets no
     * callbacks.
     */
    static class StateItem extends Item implements IEntityState, IAnticipationState, IAttackState, IRecoveryState {
        StateItem(double damage) { super(new Properties().attackDamage(damage)); }
        public void AttackInteractionState(PlayerPatch<?> patch, Player player, int state) { LOG.add("state " + state); }
        public void AnticipationState(PlayerPatch<?> patch, Player player, boolean boost) { LOG.add("anticipation"); }
        public void AttackState(PlayerPatch<?> patch, Player player, boolean boost) { LOG.add("attack"); }
        public void RecoveryState(PlayerPatch<?> patch, Player player, boolean boost) { LOG.add("recovery"); }
    }

    static Skill hooks;
    /**
     * The integrated server's player and the client player, so setup and cleanup reach both sides.
     */
    static List<Player> both;

    @BeforeAll
    static void startGame() {
        TestGame.start();
        hooks = new SkillBuilder<>(Hooks::new).setCategory(SkillCategories.PASSIVE)
                .build(ResourceLocation.fromNamespaceAndPath("t2", "tick_hooks"));
        both = List.of(TestGame.GAME.serverPlayer, TestGame.MC.player);
    }

    static PlayerPatch<?> patch(Player player) {
        return EpicFightCapabilities.getPlayerPatch(player);
    }

    @BeforeEach
    void settle() {
        // Resets both levels before the tick so that any change this causes is logged and then
        // cleared with the rest.
        both.forEach(p -> patch(p).setEntityState(0));
        TestGame.ticks(1);
        LOG.clear();
    }

    @AfterEach
    void clean() {
        for (Player p : both) {
            TestGame.equip(p, SkillSlots.PASSIVE2, null);
            p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            p.getPersistentData().remove(USE);
            patch(p).setEntityState(0);
        }
        TestGame.ticks(1);
    }

    @Test
    void animationPhaseEventsOnServerChanges() {
        both.forEach(p -> TestGame.equip(p, SkillSlots.PASSIVE2, hooks));
        // Each level gets its own tick so each transition is seen alone: 0 to 1, 1 to 1, 1 to 2, 2
        // to 3 and 3 to 0 give three rises, one unchanged step and one drop.
        for (int level : new int[] {1, 1, 2, 3, 0}) {
            patch(TestGame.GAME.serverPlayer).setEntityState(level);
            TestGame.ticks(1);
        }
        // the client (level 0) posts nothing; an unchanged level posts nothing, a drop only the general hook
        assertEquals(List.of("anticipation", "phase 0>1", "attack", "phase 1>2", "recovery", "phase 2>3", "phase 3>0"), LOG);
    }

    @Test
    void itemInteractionStates() {
        ServerPlayer player = TestGame.GAME.serverPlayer;
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new StateItem(5)));
        // Starting at 0 shows the item is called on each of these ticks with the current level
        // even without a change, while the phase callback follows only a change into 1, 2 or 3;
        // the second 1 gives "state 1" without a second "anticipation".
        for (int level : new int[] {0, 1, 1, 2, 3, 0}) {
            patch(player).setEntityState(level);
            TestGame.ticks(1);
        }
        assertEquals(List.of("state 0", "state 1", "anticipation", "state 1", "state 2", "attack",
                "state 3", "recovery", "state 0"), LOG);

        LOG.clear();
        // Same levels with an item built with 0 attack damage: nothing is logged at any level.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new StateItem(0)));
        for (int level : new int[] {1, 2, 3}) {
            patch(player).setEntityState(level);
            TestGame.ticks(1);
        }
        assertEquals(List.of(), LOG);

        // held on both sides: the integrated server's player shares the client player's UUID
        LOG.clear();
        // One Item instance shared by both stacks; each level is then logged twice, once per side,
        // each state entry followed by its phase entry.
        Item item = new StateItem(5);
        both.forEach(p -> p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item)));
        for (int level : new int[] {0, 1, 2, 3}) {
            both.forEach(p -> patch(p).setEntityState(level));
            TestGame.ticks(1);
        }
        assertEquals(List.of("state 0", "state 0", "state 1", "anticipation", "state 1", "anticipation",
                "state 2", "attack", "state 2", "attack", "state 3", "recovery", "state 3", "recovery"), LOG);
    }

    @Test
    void useInputEventsFollowTheTag() {
        for (Player p : both) {
            TestGame.equip(p, SkillSlots.PASSIVE2, hooks);
            // With the tag true on both sides, one tick posts the side hook and then the general
            // hook for each side; "true" in the server and client entries confirms the event's
            // patch is the executor.
            p.getPersistentData().putBoolean(USE, true);
        }
        TestGame.ticks(1);
        assertEquals(List.of("server true", "use server", "client true", "use client"), LOG);

        LOG.clear();
        // A false tag behaves like no tag: the tick posts nothing.
        both.forEach(p -> p.getPersistentData().putBoolean(USE, false));
        TestGame.ticks(1);
        assertEquals(List.of(), LOG);
    }

    @Test
    void movementInputReachesSkillsWithLocalPatch() {
        TestGame.equip(TestGame.MC.player, SkillSlots.PASSIVE2, hooks);
        // Posted straight on the event bus rather than through a tick; only the client player has
        // the skill, and the single "move true" shows the relay hands over the local player's
        // patch.
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(TestGame.MC.player));
        assertEquals(List.of("move true"), LOG);
    }
}

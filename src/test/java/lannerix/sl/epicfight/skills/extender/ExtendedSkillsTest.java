/*
 * Tests extended passive and innate skills inside a running test game. The skill subclasses here
 * only append fixed entries to the shared static LOG, and each test asserts which entries appear,
 * in what order, after ticking the game or drawing the GUI. startGame collects the server and
 * client players once. After every test, clean unequips PASSIVE2 on both players, releases the
 * attack and use keys and empties LOG, so each test starts from the same state.
 */
package lannerix.sl.epicfight.skills.extender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.client.gui.BattleModeGui;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataManager;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

class ExtendedSkillsTest {
    /**
     * Static so that hooks on skill instances made by the builders can write to it without a
     * reference; emptied after every test.
     */
    static final List<String> LOG = new ArrayList<>();
    /**
     * Persistent-data keys read in the AFK test: NEED is checked on the client, AFK on both sides,
     * and WAS only to confirm it is removed on unequip.
     */
    static final String NEED = "lzm_epicfight.key.afk.need_know", AFK = "lzm_epicfight.key.afk.is_afk",
            WAS = "lzm_epicfight.key.afk.was_afk";

    /**
     * Labels a player by runtime type, so an entry such as "server server" means the server hook
     * ran with a ServerPlayer.
     */
    static String side(Player player) {
        return player instanceof ServerPlayer ? "server" : "client";
    }

    /**
     * True only when all four channels are exactly 1, letting the draw hooks report whether the
     * colour was reset to white before they ran.
     */
    static boolean white() {
        float[] c = RenderSystem.getShaderColor();
        return c[0] == 1 && c[1] == 1 && c[2] == 1 && c[3] == 1;
    }

    /**
     * Every override logs a fixed entry; idle is returned from implementIdleAnimations so the AFK
     * test can turn idle handling on.
     */
    static class Passive extends ExtendedPassiveSkill {
        boolean idle;
        Passive(SkillBuilder<?> builder) { super(builder); }
        public boolean implementIdleAnimations() { return idle; }
        public void ClientThreadSkill(SkillContainer c, PlayerPatch<?> pp, Player p, Level w, InteractionHand h) { LOG.add("client " + side(p)); }
        public void ServerThreadSkill(SkillContainer c, PlayerPatch<?> pp, ServerPlayer p, ServerLevel w, CompoundTag d) { LOG.add("server " + side(p)); }
        public void IdleAnimations(SkillDataManager m, PlayerPatch<?> pp, ServerPlayer p, ServerLevel w, CompoundTag d) { LOG.add("idle"); }
        /**
         * Logs the count it receives; the AFK test expects "reset 0" exactly once on leaving AFK.
         */
        public void resetIdleData(SkillDataManager m, PlayerPatch<?> pp, ServerPlayer p, int n) { LOG.add("reset " + n); }
        public void drawTextureOnGui(BattleModeGui g, PlayerPatch<?> pp, Player p, SkillContainer c, GuiGraphics gg,
                float x, float y, float t, CompoundTag d) {
            LOG.add("texture " + white());
            // Turning the colour red after the texture hook means "info true" can only be logged
            // if the colour is set back to white between the two hooks.
            RenderSystem.setShaderColor(1, 0, 0, 1);
        }
        public void drawInfoOnGui(BattleModeGui g, PlayerPatch<?> pp, Player p, SkillContainer c, GuiGraphics gg,
                float x, float y, float t, CompoundTag d) {
            LOG.add("info " + white());
        }
    }

    /**
     * Same side hooks as Passive, but built through the weapon-innate builder.
     */
    static class Innate extends ExtendedInnateSkill {
        Innate(WeaponInnateSkill.Builder<?> builder) { super(builder); }
        public void ClientThreadSkill(SkillContainer c, PlayerPatch<?> pp, Player p, Level w, InteractionHand h) { LOG.add("client " + side(p)); }
        public void ServerThreadSkill(SkillContainer c, PlayerPatch<?> pp, ServerPlayer p, ServerLevel w, CompoundTag d) { LOG.add("server " + side(p)); }
    }

    static Passive passive(String name) {
        // The cast is needed because build returns a plain Skill; every test skill uses namespace
        // "t2" and the PASSIVE category.
        return (Passive) new SkillBuilder<>(Passive::new).setCategory(SkillCategories.PASSIVE)
                .build(ResourceLocation.fromNamespaceAndPath("t2", name));
    }

    static List<Player> both;

    @BeforeAll
    static void startGame() {
        TestGame.start();
        both = List.of(TestGame.GAME.serverPlayer, TestGame.MC.player);
    }

    @AfterEach
    void clean() {
        // Unequipping on both sides stops one test's skill from logging during the next test.
        both.forEach(p -> TestGame.equip(p, SkillSlots.PASSIVE2, null));
        TestGame.MC.options.keyAttack.setDown(false);
        TestGame.MC.options.keyUse.setDown(false);
        LOG.clear();
    }

    @Test
    void sideHooksRunOnTheirOwnSide() {
        Skill innate = new WeaponInnateSkill.Builder<>(Innate::new).build(ResourceLocation.fromNamespaceAndPath("t2", "innate"));
        for (Skill skill : List.of(innate, passive("sided"))) {
            // Each skill is equipped on both sides before one tick, and that tick must log exactly
            // one server entry followed by one client entry; the skill's toString is the failure
            // message.
            both.forEach(p -> TestGame.equip(p, SkillSlots.PASSIVE2, skill));
            TestGame.ticks(1);
            assertEquals(List.of("server server", "client client"), LOG, skill.toString());
            LOG.clear();
        }
    }

    @Test
    void guiDrawsTextureThenInfoInEpicFightModeOnly() {
        PlayerPatch<?> patch = EpicFightCapabilities.getPlayerPatch(TestGame.MC.player);
        // The mode is saved so the finally block can put the shared client patch back as it found
        // it.
        boolean mode = patch.isEpicFightMode();
        Passive skill = passive("gui");
        GuiGraphics graphics = new GuiGraphics();
        BattleModeGui gui = new BattleModeGui(TestGame.MC);
        try {
            // Setting green first means "texture true" shows that drawOnGui resets the colour to
            // white before calling the texture hook.
            RenderSystem.setShaderColor(0, 1, 0, 1);
            patch.toVanillaMode();
            // In vanilla mode neither draw hook may run, so LOG stays empty.
            skill.drawOnGui(gui, patch.getSkill(SkillSlots.PASSIVE2), graphics, 0, 0, 0);
            assertEquals(List.of(), LOG);

            patch.toEpicFightMode();
            skill.drawOnGui(gui, patch.getSkill(SkillSlots.PASSIVE2), graphics, 0, 0, 0);
            assertEquals(List.of("texture true", "info true"), LOG);
            // A depth of 0 means every pose pushed during drawOnGui was popped again.
            assertEquals(0, graphics.pose().depth());
        } finally {
            RenderSystem.setShaderColor(1, 1, 1, 1);
            if (!mode) patch.toVanillaMode();
        }
    }

    @Test
    void afkAfterThresholdRunsIdleAnimationsAndResetsOnLeaving() {
        Minecraft mc = TestGame.MC;
        CompoundTag client = mc.player.getPersistentData(), server = TestGame.GAME.serverPlayer.getPersistentData();
        // Puts the client player in a still, screenless, idle state before the skill is equipped.
        mc.setScreen(null);
        mc.player.setDeltaMovement(Vec3.ZERO);
        EpicFightCapabilities.getPlayerPatch(mc.player).setCurrentLivingMotion(LivingMotions.IDLE);
        Passive skill = passive("idle");
        skill.idle = true;
        // The skill is equipped on the server only, yet after one tick the client's NEED flag is
        // true.
        TestGame.equip(TestGame.GAME.serverPlayer, SkillSlots.PASSIVE2, skill);
        TestGame.ticks(1);
        assertTrue(client.getBoolean(NEED));

        // Leave AFK once: zeroes the check counter and shows on which tick the checks fall.
        client.putBoolean(AFK, true);
        mc.options.keyAttack.setDown(true);
        // Waits at most 15 ticks for the client AFK flag to clear while attack is held.
        for (int i = 0; i < 15 && client.getBoolean(AFK); i++) TestGame.ticks(1);
        mc.options.keyAttack.setDown(false);
        assertFalse(client.getBoolean(AFK));

        TestGame.ticks(449); // 29 idle checks
        // The server flag must stay false through 449 ticks and turn true within two more, which
        // pins AFK to the 30th check.
        assertFalse(server.getBoolean(AFK));
        TestGame.ticks(2); // 30th check, then a server update
        assertTrue(server.getBoolean(AFK));
        assertTrue(LOG.contains("idle"));
        assertFalse(LOG.contains("reset 0"));

        LOG.clear();
        // Holding use for 30 ticks must end AFK on the server and log "reset 0" exactly once.
        mc.options.keyUse.setDown(true);
        TestGame.ticks(30);
        mc.options.keyUse.setDown(false);
        assertFalse(server.getBoolean(AFK));
        assertEquals(1, Collections.frequency(LOG, "reset 0"));

        LOG.clear();
        // 60 quiet ticks is far below the 450-tick threshold, so neither idle nor reset may
        // appear.
        TestGame.ticks(60); // the counter starts again
        assertFalse(server.getBoolean(AFK));
        assertFalse(LOG.contains("idle") || LOG.contains("reset 0"));

        // A long active stretch does not count towards the idle delay.
        mc.options.keyAttack.setDown(true);
        // 465 active ticks is more than the threshold, so if active time counted, the 30 quiet
        // ticks after it would already trigger AFK.
        TestGame.ticks(465);
        mc.options.keyAttack.setDown(false);
        TestGame.ticks(30);
        assertFalse(server.getBoolean(AFK));

        TestGame.equip(TestGame.GAME.serverPlayer, SkillSlots.PASSIVE2, null);
        // Unequipping must remove NEED and WAS from the server tag and clear NEED on the client.
        assertFalse(server.contains(NEED) || server.contains(WAS) || client.getBoolean(NEED));
    }
}

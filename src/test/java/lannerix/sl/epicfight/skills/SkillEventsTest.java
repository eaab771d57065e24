/*
 * Posts NeoForge living, attack, target and attack-speed events on the event bus and records which
 * skill hooks the add-on's dispatch calls and for which player. Rec is a passive skill
 * implementing the hook interfaces tested here. Each of its hooks calls r, which writes the hook's
 * method name and the executing player to LOG. Before each test the skill goes into PASSIVE1 of
 * the server player Dev, a new player Foe and the client player; afterwards both passive slots of
 * all three are emptied. post clears LOG, posts the given events in order and returns a copy, so
 * each assertion sees only the entries those events caused, in call order.
 */
package lannerix.sl.epicfight.skills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;
import lannerix.sl.epicfight.events.EFOnTargetEvent;
import lannerix.sl.epicfight.events.EFPlayerAttackSpeedEvent;
import lannerix.sl.epicfight.skills.interfaces.combat.*;
import lannerix.sl.epicfight.skills.interfaces.ia.IOnTargetEntityEFSkillEvent;
import lannerix.sl.epicfight.skills.interfaces.loot.*;
import lannerix.sl.epicfight.skills.interfaces.movement.*;
import lannerix.sl.epicfight.skills.interfaces.status.*;
import lannerix.sl.library.events.OnTargetEvent;
import lannerix.sl.library.events.PlayerAttackSpeedEvent;

import yesman.epicfight.skill.*;

class SkillEventsTest {
    static final List<String> LOG = new ArrayList<>();
    static Rec skill;
    static Player dev, foe;
    /**
     * Non-player victim or target, so only the player's side of the events that involve it is
     * logged.
     */
    static LivingEntity zombie;

    /** Logs "hook@player" for every hook it is called on. */
    static class Rec extends Skill implements IOnLivingDamageEFSkillEvent, IOnLivingDeathEFSkillEvent,
            IOnLivingIncomingDamageEFSkillEvent, IOnLivingKnockBackEFSkillEvent, IOnLivingShieldBlockEFSkillEvent,
            IOnLivingUseTotemEFSkillEvent, IOnLivingDropsEFSkillEvent, IOnLivingExperienceDropEFSkillEvent,
            IOnLivingBreathEFSkillEvent, IOnLivingFallEFSkillEvent, IOnLivingHealEFSkillEvent, IOnMobEffectEFSkillEvent,
            IOnAttackEntityEFSkillEvent, IOnTargetEntityEFSkillEvent, IOnAttackSpeedEFSkillEvent {
        Rec(SkillBuilder<?> b) { super(b); }
        public String putCaller() { return "skill_events_test"; }
        public ResourceLocation putSkill() { return getRegistryName(); }

        static void r(SkillContainer c) {
            // Reads the name of the method one frame above r, which is the hook that called it;
            // this only holds while r is called directly from a hook.
            String hook = StackWalker.getInstance().walk(s -> s.skip(1).findFirst()).get().getMethodName();
            // The executor is the player whose slot holds the skill, so each entry shows whose
            // hooks ran, not whom the event was about.
            Player p = c.getExecutor().getOriginal();
            // The client player is matched by identity and written as client; any other player is
            // written by name, e.g. Dev or Foe.
            LOG.add(hook + "@" + (p == TestGame.MC.player ? "client" : p.getName().getString()));
        }

        public void onDealPrePlayerDamageEvent(LivingDamageEvent.Pre e, SkillContainer c) { r(c); }
        public void onDealPostPlayerDamageEvent(LivingDamageEvent.Post e, SkillContainer c) { r(c); }
        public void onDealPreDamageEvent(LivingDamageEvent.Pre e, SkillContainer c) { r(c); }
        public void onTakePreDamageEvent(LivingDamageEvent.Pre e, SkillContainer c) { r(c); }
        public void onDealPostDamageEvent(LivingDamageEvent.Post e, SkillContainer c) { r(c); }
        public void onTakePostDamageEvent(LivingDamageEvent.Post e, SkillContainer c) { r(c); }
        public void onLivingDeathEvent(LivingDeathEvent e, SkillContainer c) { r(c); }
        public void onLivingKillEvent(LivingDeathEvent e, SkillContainer c) { r(c); }
        public void onLivingIncomingPlayerDealtDamageEvent(LivingIncomingDamageEvent e, SkillContainer c) { r(c); }
        public void onLivingIncomingDealtDamageEvent(LivingIncomingDamageEvent e, SkillContainer c) { r(c); }
        public void onLivingIncomingTakeDamageEvent(LivingIncomingDamageEvent e, SkillContainer c) { r(c); }
        public void onLivingKnockBackEvent(LivingKnockBackEvent e, SkillContainer c) { r(c); }
        public void onLivingShieldBlockedEvent(LivingShieldBlockEvent e, SkillContainer c) { r(c); }
        public void onLivingShieldBlockEvent(LivingShieldBlockEvent e, SkillContainer c) { r(c); }
        public void onLivingUseTotemEvent(LivingUseTotemEvent e, SkillContainer c) { r(c); }
        public void onLivingTriggerTotemEvent(LivingUseTotemEvent e, SkillContainer c) { r(c); }
        public void onLivingDropsEvent(LivingDropsEvent e, SkillContainer c) { r(c); }
        public void onLivingExperienceDropEvent(LivingExperienceDropEvent e, SkillContainer c) { r(c); }
        public void onLivingBreathEvent(LivingBreatheEvent e, SkillContainer c) { r(c); }
        public void onLivingFallEvent(LivingFallEvent e, SkillContainer c) { r(c); }
        public void onLivingHealEvent(LivingHealEvent e, SkillContainer c) { r(c); }
        public void onAddedMobEffect(MobEffectEvent.Added e, SkillContainer c) { r(c); }
        public void onRemoveMobEffect(MobEffectEvent.Remove e, SkillContainer c) { r(c); }
        public void onExpiredMobEffect(MobEffectEvent.Expired e, SkillContainer c) { r(c); }
        public void onApplicableMobEffect(MobEffectEvent.Applicable e, SkillContainer c) { r(c); }
        public void onAttackEntity(AttackEntityEvent e, SkillContainer c) { r(c); }
        public void onTargetEntity(EFOnTargetEvent.EpicFightTargetEvent e, SkillContainer c) { r(c); }
        public void onServerTargetEntity(EFOnTargetEvent.EpicFightServerTargetEvent e, SkillContainer c) { r(c); }
        public void onClientTargetEntity(EFOnTargetEvent.EpicFightClientTargetEvent e, SkillContainer c) { r(c); }
        public void onAttackSpeed(EFPlayerAttackSpeedEvent.EFAttackSpeedEvent e, SkillContainer c) { r(c); }
    }

    @BeforeAll
    static void startGame() {
        TestGame.start();
        skill = new SkillBuilder<>(Rec::new).setCategory(SkillCategories.PASSIVE)
                .build(ResourceLocation.fromNamespaceAndPath("skill_events_test", "rec"));
        dev = TestGame.GAME.serverPlayer;
        // Anonymous subclass because LivingEntity is abstract.
        zombie = new LivingEntity(EntityType.ZOMBIE, dev.level()) {};
    }

    @BeforeEach
    void equip() {
        // A fresh Foe each test, so health set to 0 in one test cannot reach another.
        foe = new Player(dev.level(), "Foe");
        // Only PASSIVE1 is filled here; unequip also clears PASSIVE2 because one test fills it.
        for (Player p : List.of(dev, foe, TestGame.MC.player)) TestGame.equip(p, SkillSlots.PASSIVE1, skill);
        LOG.clear();
    }

    @AfterEach
    void unequip() {
        for (Player p : List.of(dev, foe, TestGame.MC.player)) {
            TestGame.equip(p, SkillSlots.PASSIVE1, null);
            TestGame.equip(p, SkillSlots.PASSIVE2, null);
        }
    }

    /**
     * Clears first so entries from setup are not returned; the copy stays fixed when later calls
     * clear LOG again.
     */
    static List<String> post(Event... events) {
        LOG.clear();
        for (Event e : events) NeoForge.EVENT_BUS.post(e);
        return List.copyOf(LOG);
    }

    @Test
    void livingEventsReachVictimAndAttackerSkills() {
        // Foe hits Dev directly as a player: victim hooks run on Dev and attacker hooks on Foe
        // including the player-dealt variants, with each victim hook before the attacker's.
        DamageSource hit = new DamageSource("player", foe, foe);
        DamageSource byDev = new DamageSource("player", dev, dev);
        assertEquals(List.of("onTakePreDamageEvent@Dev", "onDealPreDamageEvent@Foe", "onDealPrePlayerDamageEvent@Foe",
                "onTakePostDamageEvent@Dev", "onDealPostDamageEvent@Foe", "onDealPostPlayerDamageEvent@Foe",
                "onLivingIncomingTakeDamageEvent@Dev", "onLivingIncomingDealtDamageEvent@Foe",
                "onLivingIncomingPlayerDealtDamageEvent@Foe", "onLivingDeathEvent@Dev", "onLivingKillEvent@Foe",
                "onLivingShieldBlockedEvent@Dev", "onLivingShieldBlockEvent@Foe",
                "onLivingUseTotemEvent@Dev", "onLivingTriggerTotemEvent@Foe"),
                post(new LivingDamageEvent.Pre(dev, hit), new LivingDamageEvent.Post(dev, hit),
                        new LivingIncomingDamageEvent(dev, hit), new LivingDeathEvent(dev, hit),
                        new LivingShieldBlockEvent(dev, hit), new LivingUseTotemEvent(dev, hit)));
        // Events with no attacker reach only Dev; the zombie's drops and experience reach Dev as
        // the killer, and AttackEntityEvent reaches Dev as attacker.
        assertEquals(List.of("onLivingKnockBackEvent@Dev", "onLivingBreathEvent@Dev", "onLivingFallEvent@Dev",
                "onLivingHealEvent@Dev", "onAddedMobEffect@Dev", "onApplicableMobEffect@Dev", "onRemoveMobEffect@Dev",
                "onExpiredMobEffect@Dev", "onLivingDropsEvent@Dev", "onLivingExperienceDropEvent@Dev",
                "onAttackEntity@Dev"),
                post(new LivingKnockBackEvent(dev), new LivingBreatheEvent(dev), new LivingFallEvent(dev),
                        new LivingHealEvent(dev), new MobEffectEvent.Added(dev), new MobEffectEvent.Applicable(dev),
                        new MobEffectEvent.Remove(dev), new MobEffectEvent.Expired(dev),
                        new LivingDropsEvent(zombie, byDev), new LivingExperienceDropEvent(zombie, dev),
                        new AttackEntityEvent(dev, zombie)));
    }

    @Test
    void playerDealtHooksNeedADirectPlayerHit() {
        // A non-player entity that plays the direct source of a ranged hit.
        Entity arrow = new Entity(EntityType.SKELETON, dev.level()) {};
        // Neither source is typed player, and the first also has a non-player direct entity; both
        // give Dev only the generic dealt hooks, without the player-dealt ones.
        for (DamageSource s : List.of(new DamageSource("arrow", arrow, dev), new DamageSource("magic", dev, dev)))
            assertEquals(List.of("onDealPreDamageEvent@Dev", "onDealPostDamageEvent@Dev", "onLivingIncomingDealtDamageEvent@Dev"),
                    post(new LivingDamageEvent.Pre(zombie, s), new LivingDamageEvent.Post(zombie, s),
                            new LivingIncomingDamageEvent(zombie, s)), s.toString());
        // A player hurting itself gets the victim hooks and then the attacker hooks.
        DamageSource self = new DamageSource("player", dev, dev);
        assertEquals(List.of("onTakePreDamageEvent@Dev", "onDealPreDamageEvent@Dev", "onDealPrePlayerDamageEvent@Dev",
                "onLivingIncomingTakeDamageEvent@Dev", "onLivingIncomingDealtDamageEvent@Dev",
                "onLivingIncomingPlayerDealtDamageEvent@Dev", "onLivingDeathEvent@Dev", "onLivingKillEvent@Dev"),
                post(new LivingDamageEvent.Pre(dev, self), new LivingIncomingDamageEvent(dev, self),
                        new LivingDeathEvent(dev, self)));
    }

    @Test
    void dispatcherSkipsPatchlessPlayersAndCallsOncePerSlot() {
        // A null player is dropped before the callback, which would fail the test if it ran.
        EFSkillEventDispatcher.SkillDispatcher(null, IOnLivingFallEFSkillEvent.class, (s, c) -> fail("no patch"));
        // The same skill in a second slot doubles the call: one entry per slot.
        TestGame.equip(dev, SkillSlots.PASSIVE2, skill);
        assertEquals(List.of("onLivingFallEvent@Dev", "onLivingFallEvent@Dev"), post(new LivingFallEvent(dev)));
        // Dead players still get their hooks (a death hook needs that).
        foe.setHealth(0);
        // A source with no entities leaves no killer, so only Foe's victim death hook runs.
        assertEquals(List.of("onLivingDeathEvent@Foe"), post(new LivingDeathEvent(foe, new DamageSource("fall", null, null))));
    }

    @Test
    void targetEventsRunTheSideHookThenTheGeneralOne() {
        // The server player gets the server hook and then the general one; the client player gets
        // the client hook and then the general one.
        assertEquals(List.of("onServerTargetEntity@Dev", "onTargetEntity@Dev"),
                post(new OnTargetEvent.TargetEvent(dev, zombie)));
        assertEquals(List.of("onClientTargetEntity@client", "onTargetEntity@client"),
                post(new OnTargetEvent.TargetEvent(TestGame.MC.player, zombie)));
        // A null target posts nothing.
        assertEquals(List.of(), post(new OnTargetEvent.TargetEvent(dev, null)));
    }

    @Test
    void attackSpeedIsRelayedForLivingPlayersOnly() {
        // A living Dev gets the relay, while a Foe at 0 health gets nothing, unlike the death hook
        // above.
        assertEquals(List.of("onAttackSpeed@Dev"), post(new PlayerAttackSpeedEvent.AttackSpeedEvent(dev)));
        foe.setHealth(0);
        assertEquals(List.of(), post(new PlayerAttackSpeedEvent.AttackSpeedEvent(foe)));
    }
}

/*
 * Forwards NeoForge living-entity, player-tick and attack events, together with this package's
 * custom animation, attack-speed, use-input and target events, to static payload methods in the
 * skills.events classes and to PlayerTickEventHandler. Each handler passes its event unchanged to
 * exactly one method. The class holds no state and does no filtering or side checks of its own, so
 * any condition lives in the payload methods. Since every handler is a static @SubscribeEvent
 * method, the class is registered as a whole on an event bus.
 */
package lannerix.sl.epicfight.events;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingBreatheEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import lannerix.sl.epicfight.skills.events.InAnimationEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InAttackEntityEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InAttackSpeedEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InBreathEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InDamageEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InDeathEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InDropsEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InExperienceDropEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InFallEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InHealEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InIncomingDamageEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InKnockBackEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InMobEffectEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InPlayerUseItemEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InShieldBlockEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InTargetEFSkillEvent;
import lannerix.sl.epicfight.skills.events.InUseTotemEFSkillEvent;

public class EFEventRunner {
    /**
     * NeoForge fires Pre before damage is applied and Post afterwards. Both phases go to
     * onSkillDamagePayload, so skill logic sees each hit twice. The two overloads share one name
     * and are told apart only by their event parameter type.
     */
    @SubscribeEvent
    public static void onLivingDamageEvent(LivingDamageEvent.Pre event) {
        InDamageEFSkillEvent.onSkillDamagePayload(event);
    }

    @SubscribeEvent
    public static void onLivingDamageEvent(LivingDamageEvent.Post event) {
        InDamageEFSkillEvent.onSkillDamagePayload(event);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        InDeathEFSkillEvent.onSkillDeathPayload(event);
    }

    /**
     * This event fires at the start of damage handling, ahead of LivingDamageEvent.Pre, so its
     * payload runs first for the same hit.
     */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        InIncomingDamageEFSkillEvent.onSkillIncomingDamagePayload(event);
    }

    /**
     * Knockback, shield blocks and totem use each have their own payload class and are forwarded
     * as they arrive.
     */
    @SubscribeEvent
    public static void onKnockBack(LivingKnockBackEvent event) {
        InKnockBackEFSkillEvent.onSkillLivingKnockBackPayload(event);
    }

    @SubscribeEvent
    public static void onShieldBlock(LivingShieldBlockEvent event) {
        InShieldBlockEFSkillEvent.onSkillLivingShieldBlockPayload(event);
    }

    @SubscribeEvent
    public static void onUseTotem(LivingUseTotemEvent event) {
        InUseTotemEFSkillEvent.onSkillLivingUseTotemPayload(event);
    }

    /**
     * Loot drops and experience drops are separate events and are routed to separate payload
     * classes.
     */
    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        InDropsEFSkillEvent.onDropsPayload(event);
    }

    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        InExperienceDropEFSkillEvent.onExperienceDropPayload(event);
    }

    /**
     * Breathing, falling and healing are forwarded the same way, one payload method per event
     * type.
     */
    @SubscribeEvent
    public static void onBreath(LivingBreatheEvent event) {
        InBreathEFSkillEvent.onBreathPayload(event);
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        InFallEFSkillEvent.onFallPayload(event);
    }

    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        InHealEFSkillEvent.onHealPayload(event);
    }

    /**
     * All four mob-effect phases (added, applicable, removed, expired) share onMobEffectPayload,
     * which receives the concrete subtype.
     */
    @SubscribeEvent
    public static void onMobEffectAdded(MobEffectEvent.Added event) { InMobEffectEFSkillEvent.onMobEffectPayload(event); }
    @SubscribeEvent
    public static void onMobEffectApplicable(MobEffectEvent.Applicable event) { InMobEffectEFSkillEvent.onMobEffectPayload(event); }
    @SubscribeEvent
    public static void onMobEffectRemove(MobEffectEvent.Remove event) { InMobEffectEFSkillEvent.onMobEffectPayload(event); }
    @SubscribeEvent
    public static void onMobEffectExpired(MobEffectEvent.Expired event) { InMobEffectEFSkillEvent.onMobEffectPayload(event); }

    /**
     * HIGHEST priority makes this Post tick handler run before any listener of the same event
     * registered at the default priority on the same bus, such as
     * EFKeyUseInputEvent.onPlayerTickEvent.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void playerTickEvent(PlayerTickEvent.Post event) {
        PlayerTickEventHandler.playerTickPayload(event);
    }

    /*
        EPIC FIGHT EVENTS
     */

    @SubscribeEvent
    public static void animationEvent(EFPlayerAnimationEvent.AnimationEvent event) { InAnimationEFSkillEvent.onEpicFightAnimationPayload(event); }

    /**
     * AttackEntityEvent is a NeoForge player event, although it is grouped here under the Epic
     * Fight heading.
     */
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        InAttackEntityEFSkillEvent.onAttackEntityPayload(event);
    }

    /**
     * Attack-speed events come from EFPlayerAttackSpeedEvent and go to their own payload method.
     */
    @SubscribeEvent
    public static void onAttackSpeed(EFPlayerAttackSpeedEvent.EFAttackSpeedEvent event) { InAttackSpeedEFSkillEvent.onEpicFightAttackSpeedPayload(event); }

    /**
     * EFKeyUseInputEvent posts either this server event or the client one on each flagged tick,
     * and then always posts the side-neutral UseInputEvent handled below.
     */
    @SubscribeEvent
    public static void onPlayerUseServerItem(EFKeyUseInputEvent.ServerUseInputEvent event) { InPlayerUseItemEFSkillEvent.onEpicFightUseServerItemPayload(event); }
    @SubscribeEvent
    public static void onPlayerUseClientItem(EFKeyUseInputEvent.ClientUseInputEvent event) { InPlayerUseItemEFSkillEvent.onEpicFightUseClientItemPayload(event); }
    @SubscribeEvent
    public static void onPlayerUseItem(EFKeyUseInputEvent.UseInputEvent event) { InPlayerUseItemEFSkillEvent.onEpicFightUseItemPayload(event); }

    /**
     * EFOnTargetEvent posts this side-neutral event after the matching server or client event, so
     * onServerTarget or onClientTarget runs first on each target.
     */
    @SubscribeEvent
    public static void onTarget(EFOnTargetEvent.EpicFightTargetEvent event) {
        InTargetEFSkillEvent.onTargetPayload(event);
    }
    @SubscribeEvent
    public static void onServerTarget(EFOnTargetEvent.EpicFightServerTargetEvent event) {
        InTargetEFSkillEvent.onServerTargetPayload(event);
    }
    @SubscribeEvent
    public static void onClientTarget(EFOnTargetEvent.EpicFightClientTargetEvent event) {
        InTargetEFSkillEvent.onClientTargetPayload(event);
    }

}

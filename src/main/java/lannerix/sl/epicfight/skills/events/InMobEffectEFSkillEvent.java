/*
 * Fans a generic event out to the mob-effect skill interface. It tests the event against the
 * applicable, expired, added and remove effect types. For each match whose entity is a player, it
 * calls the matching callback on that player's skills. Events of any other type pass through
 * without a dispatch.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.status.IOnMobEffectEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InMobEffectEFSkillEvent {

    public static void onMobEffectPayload(Event event) {

        // The four checks are independent ifs rather than an else chain, so an event is tested
        // against every type and dispatched once per type it matches. Each block binds its own
        // target and player in its own scope.
        if (event instanceof MobEffectEvent.Applicable applicableEffect) {
            LivingEntity target = applicableEffect.getEntity();
            // Effects on non-player entities are ignored in this and every following branch.
            if (target instanceof Player player) {
                EFSkillEventDispatcher.SkillDispatcher(player, IOnMobEffectEFSkillEvent.class, (skill, container) -> skill.onApplicableMobEffect(applicableEffect, container));
            }
        }
        if (event instanceof MobEffectEvent.Expired expiredEffect) {
            LivingEntity target = expiredEffect.getEntity();
            if (target instanceof Player player) {
                EFSkillEventDispatcher.SkillDispatcher(player, IOnMobEffectEFSkillEvent.class, (skill, container) -> skill.onExpiredMobEffect(expiredEffect, container));
            }
        }
        if (event instanceof MobEffectEvent.Added addedEffect) {
            LivingEntity target = addedEffect.getEntity();
            if (target instanceof Player player) {
                EFSkillEventDispatcher.SkillDispatcher(player, IOnMobEffectEFSkillEvent.class, (skill, container) -> skill.onAddedMobEffect(addedEffect, container));
            }
        }
        if (event instanceof MobEffectEvent.Remove removeEffect) {
            LivingEntity target = removeEffect.getEntity();
            if (target instanceof Player player) {
                EFSkillEventDispatcher.SkillDispatcher(player, IOnMobEffectEFSkillEvent.class, (skill, container) -> skill.onRemoveMobEffect(removeEffect, container));
            }
        }
    }
}

/*
 * Routes living-damage events to the skills of the players involved, for both the pre and post
 * stages. A generic event is split by type into two handlers that share one pattern. The damaged
 * player's skills get a take-damage callback, then the responsible player's skills get a
 * deal-damage callback. Hits whose direct entity is that player, with message id "player", also
 * get an extra player-damage callback.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnLivingDamageEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InDamageEFSkillEvent {

    // Any event that is neither Pre nor Post is ignored without error.
    public static void onSkillDamagePayload(Event event) {
        if (event instanceof LivingDamageEvent.Pre pre) {
            handlePre(pre);
        }
        else if (event instanceof LivingDamageEvent.Post post) {
            handlePost(post);
        }
    }

    private static void handlePre(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        DamageSource damageSource = event.getSource();
        Entity source = damageSource.getEntity();
        // This check comes first, so when a player damages themselves, their take callback runs
        // before their deal callbacks.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onTakePreDamageEvent(event, container));
        }
        // getEntity is the entity credited with the damage; when nothing is credited it is null,
        // so no deal callbacks run.
        if (source instanceof Player playerSource) {
            EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onDealPreDamageEvent(event, container));
            // This is narrower than the check above. For example, an arrow shot by the player has
            // the player as entity but the arrow as direct entity, so only the general deal
            // callback fires.
            if (damageSource.getDirectEntity() == playerSource && damageSource.getMsgId().equals("player")) {
                EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onDealPrePlayerDamageEvent(event, container));
            }
        }
    }

    private static void handlePost(LivingDamageEvent.Post event) {
        LivingEntity target = event.getEntity();
        DamageSource damageSource = event.getSource();
        Entity source = damageSource.getEntity();
        // Mirrors handlePre step for step, in the same order, but with the post-stage callbacks.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onTakePostDamageEvent(event, container));
        }
        if (source instanceof Player playerSource) {
            EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onDealPostDamageEvent(event, container));
            if (damageSource.getDirectEntity() == playerSource && damageSource.getMsgId().equals("player")) {
                EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onDealPostPlayerDamageEvent(event, container));
            }
        }
    }
}

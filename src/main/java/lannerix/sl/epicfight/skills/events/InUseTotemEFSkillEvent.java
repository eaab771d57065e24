/*
 * Forwards a totem-use event to the Epic Fight skills of the players involved: the player whose
 * totem fires gets onLivingUseTotemEvent, and the player who dealt the damage gets
 * onLivingTriggerTotemEvent, each through EFSkillEventDispatcher limited to skills implementing
 * IOnLivingUseTotemEFSkillEvent.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnLivingUseTotemEFSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public class InUseTotemEFSkillEvent {
    public static void onSkillLivingUseTotemPayload(LivingUseTotemEvent event){
        LivingEntity target = event.getEntity();
        // The damage source may have no causing entity; the instanceof check below then fails and
        // the attacker side is skipped.
        Entity source = event.getSource().getEntity();
        if(target instanceof Player playerTarget){
            EFSkillEventDispatcher.SkillDispatcher(playerTarget,
                    IOnLivingUseTotemEFSkillEvent.class,
                    (IOnLivingUseTotemEFSkillEvent skill,
                     SkillContainer container)->skill.onLivingUseTotemEvent(event,container));
        }

        // Not an else: if a player's own damage pops their totem, both hooks run for that same
        // player.
        if(source instanceof Player playerSource){
            EFSkillEventDispatcher.SkillDispatcher(playerSource,
                    IOnLivingUseTotemEFSkillEvent.class,
                    (IOnLivingUseTotemEFSkillEvent skill,
                     SkillContainer container)->skill.onLivingTriggerTotemEvent(event,container));
        }
    }
}

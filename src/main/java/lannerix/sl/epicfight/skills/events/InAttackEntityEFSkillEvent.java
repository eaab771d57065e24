/*
 * Forwards an entity-attack event to the attacking player's skills through the dispatcher, using
 * the attack-entity skill interface.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnAttackEntityEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InAttackEntityEFSkillEvent {

    public static void onAttackEntityPayload(AttackEntityEvent event) {
        Player source = event.getEntity();
        // The variable is already typed Player, so this test only filters out a null attacker.
        if (source instanceof Player sourcePlayer) {
            EFSkillEventDispatcher.SkillDispatcher(sourcePlayer, IOnAttackEntityEFSkillEvent.class, (skill, container) -> skill.onAttackEntity(event, container));
        }
    }
}

/*
 * Forwards an attack-speed event to the skills of the player it carries, through the dispatcher
 * with the attack-speed skill interface.
 */
package lannerix.sl.epicfight.skills.events;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.events.EFPlayerAttackSpeedEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;
import lannerix.sl.epicfight.skills.interfaces.combat.IOnAttackSpeedEFSkillEvent;

@SuppressWarnings({"rawtypes", "unchecked"})
public class InAttackSpeedEFSkillEvent {

    public static void onEpicFightAttackSpeedPayload(EFPlayerAttackSpeedEvent.EFAttackSpeedEvent event) {
        Player source = event.getPlayer();
        // Because source is typed Player, the pattern match only rejects null, and in that case no
        // skill is called.
        if (source instanceof Player sourcePlayer) {
            EFSkillEventDispatcher.SkillDispatcher(sourcePlayer, IOnAttackSpeedEFSkillEvent.class, (skill, container) -> skill.onAttackSpeed(event, container));
        }
    }
}

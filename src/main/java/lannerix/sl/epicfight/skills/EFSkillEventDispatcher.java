/*
 * Calls fn with each skill in the player's slots that implements the given event interface,
 * together with that skill's container. Nothing runs when isValidPatchedPlayerAllowDeath rejects
 * the player's patch. A skill reached through more than one slot is called once per slot.
 */
package lannerix.sl.epicfight.skills;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.skills.interfaces.EpicFightSkillEvent;
import lannerix.sl.epicfight.util.helper.patch.PatchPlayerHelper;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFSkillEventDispatcher {
    public static <T extends EpicFightSkillEvent> void SkillDispatcher(Player player, Class<T> skillClass, BiConsumer<T, SkillContainer> fn) {
        PlayerPatch<?> playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        if (!PatchPlayerHelper.isValidPatchedPlayerAllowDeath(playerPatch)) { return; }

        // Iterates every registered slot, and empty slots are skipped.
        for (SkillSlot slot : SkillSlot.ENUM_MANAGER.universalValues()) {
            SkillContainer skillContainer = playerPatch.getSkill(slot);
            if (skillContainer == null) { continue; }

            Skill skill = skillContainer.getSkill();

            if (skill != null && skillClass.isInstance(skill)) {
                T skillEvent = skillClass.cast(skill);
                // The skill is skipped when its own isSameSkill check on its putCaller and
                // putSkill results returns false.
                if (!skillEvent.isSameSkill(skillEvent.putCaller(), skillEvent.putSkill())) { continue; }
                fn.accept(skillEvent, skillContainer);
            }
        }
    }
}

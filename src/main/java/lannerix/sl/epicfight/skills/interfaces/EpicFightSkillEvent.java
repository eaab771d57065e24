/*
 * Identifies a skill hook by a caller string and a skill ResourceLocation, and isSameSkill matches
 * both against given IDs.
 */
package lannerix.sl.epicfight.skills.interfaces;

import net.minecraft.resources.ResourceLocation;

public interface EpicFightSkillEvent {
    String putCaller();

    ResourceLocation putSkill();

    /**
     * Both must be equal; a null from putCaller() or putSkill() throws NullPointerException, while
     * null arguments just give false.
     */
    default boolean isSameSkill(String callerID, ResourceLocation skillID) {
	boolean isSameCaller = this.putCaller().equals(callerID);
	boolean isSameSkill = this.putSkill().equals(skillID);
	return isSameSkill && isSameCaller;
    }
}

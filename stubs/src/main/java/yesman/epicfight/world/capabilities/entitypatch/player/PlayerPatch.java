// Stand-in for Epic Fight's PlayerPatch: a player's Epic Fight state (mode, stamina, skill slots).
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private static final float MAX_STAMINA = 15.0F;

    private final Map<SkillSlot, SkillContainer> skillContainers = new HashMap<>();
    private float stamina = MAX_STAMINA;
    private boolean epicFightMode;

    public PlayerPatch(T original) {
        super(original);
    }

    public float getStamina() {
        return stamina;
    }

    public float getMaxStamina() {
        return MAX_STAMINA;
    }

    /** Kept between 0 and the maximum. */
    public void setStamina(float stamina) {
        this.stamina = Math.max(0.0F, Math.min(stamina, MAX_STAMINA));
    }

    /** The container of that slot (made on first use). */
    public SkillContainer getSkill(SkillSlot slot) {
        return skillContainers.computeIfAbsent(slot, s -> new SkillContainer(this));
    }

    public boolean isEpicFightMode() {
        return epicFightMode;
    }

    public void toEpicFightMode() {
        this.epicFightMode = true;
    }

    public void toVanillaMode() {
        this.epicFightMode = false;
    }
}

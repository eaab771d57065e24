// Stand-in for Epic Fight's SkillContainer: a player's skill slot with its skill and data.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executor;
    private final SkillDataManager dataManager = new SkillDataManager();
    private Skill skill;

    public SkillContainer(PlayerPatch<?> executor) {
        this.executor = executor;
    }

    public Skill getSkill() {
        return skill;
    }

    /** Puts the skill in this slot; the skill that was there is told it was removed. */
    public void setSkill(Skill skill) {
        if (this.skill != null) {
            this.skill.onRemoved(this);
        }
        this.skill = skill;
    }

    public PlayerPatch<?> getExecutor() {
        return executor;
    }

    public SkillDataManager getDataManager() {
        return dataManager;
    }

    /** Called each tick: the skill updates this container. */
    public void update() {
        if (skill != null) {
            skill.updateContainer(this);
        }
    }
}

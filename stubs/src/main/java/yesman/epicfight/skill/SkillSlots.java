// Stand-in for Epic Fight's SkillSlots: Epic Fight's own skill slots.
package yesman.epicfight.skill;

public enum SkillSlots implements SkillSlot {
    DODGE, GUARD, WEAPON_INNATE, PASSIVE1, PASSIVE2;

    private final int id;

    SkillSlots() {
        this.id = SkillSlot.ENUM_MANAGER.assign(this);
    }

    @Override
    public int universalOrdinal() {
        return id;
    }
}

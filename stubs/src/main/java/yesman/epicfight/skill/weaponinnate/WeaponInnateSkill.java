// Stand-in for Epic Fight's WeaponInnateSkill: a skill that comes with a weapon.
package yesman.epicfight.skill.weaponinnate;

import java.util.function.Function;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillCategories;

public class WeaponInnateSkill extends Skill {
    public WeaponInnateSkill(Builder<?> builder) {
        super(builder);
    }

    public static class Builder<T extends WeaponInnateSkill> extends SkillBuilder<T> {
        @SuppressWarnings("unchecked")
        public Builder(Function<Builder<T>, T> constructor) {
            super(builder -> constructor.apply((Builder<T>) builder));
            setCategory(SkillCategories.WEAPON_INNATE);
        }
    }
}

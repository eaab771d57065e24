// Stand-in for Epic Fight's SkillCategories: the kinds of skills.
package yesman.epicfight.skill;

public enum SkillCategories {
    DODGE, GUARD, IDENTITY, PASSIVE, WEAPON_PASSIVE, WEAPON_INNATE, MOVER
}

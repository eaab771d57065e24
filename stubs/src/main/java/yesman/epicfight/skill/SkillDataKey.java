// Stand-in for Epic Fight's SkillDataKey: a key of a skill container's data, with its default value.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
    private final T defaultValue;

    private SkillDataKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static SkillDataKey<Boolean> createBooleanKey(boolean defaultValue) {
        return new SkillDataKey<>(defaultValue);
    }

    public T defaultValue() {
        return defaultValue;
    }
}

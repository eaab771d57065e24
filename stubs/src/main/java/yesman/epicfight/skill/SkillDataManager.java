// Stand-in for Epic Fight's SkillDataManager: the values a skill container holds under data keys.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.neoforge.registries.DeferredHolder;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

    /** The key's default value when nothing is set. */
    @SuppressWarnings("unchecked")
    public <T> T getDataValue(DeferredHolder<SkillDataKey<?>, SkillDataKey<T>> key) {
        SkillDataKey<T> dataKey = key.get();
        return data.containsKey(dataKey) ? (T) data.get(dataKey) : dataKey.defaultValue();
    }

    /** Sets the value (Epic Fight also sends it to the client). */
    public <T> void setDataSync(DeferredHolder<SkillDataKey<?>, SkillDataKey<T>> key, T value) {
        data.put(key.get(), value);
    }
}

// Stand-in for Epic Fight's ExtendableEnumManager: hands out ids to the constants of enums that mods add
// to one extendable enum, and keeps them in that order.
package yesman.epicfight.api.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExtendableEnumManager<T extends ExtendableEnum> {
    private final List<T> values = new ArrayList<>();

    /**
     * Called by each constant from its constructor; returns its id.
     */
    public int assign(T value) {
        values.add(value);
        return values.size() - 1;
    }

    /**
     * Initializes the class so its constants assign themselves (once, however often it is called).
     */
    public void registerEnumCls(String modid, Class<? extends T> enumCls) {
        try {
            Class.forName(enumCls.getName(), true, enumCls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Enum class of " + modid + " not found: " + enumCls.getName(), e);
        }
    }

    public List<T> universalValues() {
        return Collections.unmodifiableList(values);
    }
}

// Stand-in for Minecraft's CompoundTag: named boolean and int values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Number number && number.byteValue() != 0;
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    /**
     * Prints a Java map, {key=1}; Minecraft prints SNBT, {key:1b}.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}

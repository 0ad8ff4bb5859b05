// Stand-in for the game (Minecraft 1.21.1): the named-tag map entities are saved into.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public Set<String> getAllKeys() { return values.keySet(); }

    public boolean isEmpty() { return values.isEmpty(); }

    public void putInt(String key, int v) { values.put(key, v); }

    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public void putFloat(String key, float v) { values.put(key, v); }

    public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0f; }

    public void putDouble(String key, double v) { values.put(key, v); }

    public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0d; }

    public void putBoolean(String key, boolean v) { values.put(key, v); }

    /**
     * Only a value stored by putBoolean reads as true here; the game stores booleans as bytes, so
     * any nonzero number under the key also reads true.
     */
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }

    public void putString(String key, String v) { values.put(key, v); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void putUUID(String key, UUID v) { values.put(key, v); }

    public UUID getUUID(String key) { return (UUID) values.get(key); }

    public void put(String key, CompoundTag tag) { values.put(key, tag); }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    @Override
    public String toString() { return values.toString(); }
}

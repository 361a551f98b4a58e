// Stands in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }

    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    /**
     * A key without a UUID gives null here; Minecraft's CompoundTag throws instead.
     */
    public UUID m_128342_(String key) { return (UUID) values.get(key); }

    public void m_128347_(String key, double value) { values.put(key, value); }
    public double m_128459_(String key) { return values.get(key) instanceof Double d ? d : 0; }
    public void m_128473_(String key) { values.remove(key); }
}

// Stand-in for net.minecraft.nbt.CompoundTag: named values (numbers, strings, compounds, lists).
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();
    public byte m_7060_() { return 10; }
    public boolean m_128456_() { return map.isEmpty(); }
    public int m_128440_() { return map.size(); }
    public boolean m_128441_(String k) { return map.containsKey(k); }
    /**
     * Only compound and list values match here; Minecraft also matches stored numbers and strings,
     * with type 99 meaning any number.
     */
    public boolean m_128425_(String k, int type) { return map.get(k) instanceof Tag t && t.m_7060_() == type; }
    public void m_128473_(String k) { map.remove(k); }
    public Tag m_128365_(String k, Tag v) { map.put(k, v); return v; }
    public void m_128344_(String k, byte v) { map.put(k, v); }
    public void m_128405_(String k, int v) { map.put(k, v); }
    public void m_128356_(String k, long v) { map.put(k, v); }
    public void m_128350_(String k, float v) { map.put(k, v); }
    public void m_128359_(String k, String v) { map.put(k, v); }
    public void m_128379_(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    private Number num(String k) { return map.get(k) instanceof Number n ? n : 0; }
    public byte m_128445_(String k) { return num(k).byteValue(); }
    public int m_128451_(String k) { return num(k).intValue(); }
    public long m_128454_(String k) { return num(k).longValue(); }
    public float m_128457_(String k) { return num(k).floatValue(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The element type is ignored; Minecraft returns an empty list when the stored list holds
     * another type.
     */
    public ListTag m_128437_(String k, int type) { return map.get(k) instanceof ListTag l ? l : new ListTag(); }
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.m_6426_() : v)); return c; }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}

// Stand-in for net.minecraft.tags.TagKey: a tag name with the values bound to it by the host.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation f_203868_) {
    private static final Map<TagKey<?>, Set<Object>> MEMBERS = new HashMap<>();
    public boolean contains(Object value) { return MEMBERS.getOrDefault(this, Set.of()).contains(value); }
    public void bind(T value) { MEMBERS.computeIfAbsent(this, k -> new HashSet<>()).add(value); }
}

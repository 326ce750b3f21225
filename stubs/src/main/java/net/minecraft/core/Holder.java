// Stand-in for net.minecraft.core.Holder: a value with (for Reference) the registry key it is filed under.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();

    class Reference<T> implements Holder<T> {
        private final Registry<T> owner;
        private final T value;

        public Reference(Registry<T> owner, T value) { this.owner = owner; this.value = value; }
        @Override public T m_203334_() { return value; }
        public ResourceKey<T> m_205785_() { return ResourceKey.m_135785_(owner.key(), owner.m_7981_(value)); }
    }
}

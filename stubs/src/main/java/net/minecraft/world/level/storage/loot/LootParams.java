// Stand-in for net.minecraft.world.level.storage.loot.LootParams: the values a block's drops are computed from (through its Builder).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        /**
         * The level is not stored, unlike Minecraft's builder.
         */
        public Builder(ServerLevel level) {}
        public <T> Builder m_287289_(LootContextParam<T> k, T v) { if (v != null) params.put(k, v); return this; }
        @SuppressWarnings("unchecked") public <T> T m_287159_(LootContextParam<T> k) { return (T) params.get(k); }
    }
}

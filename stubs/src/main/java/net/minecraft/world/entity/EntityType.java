// Stand-in for net.minecraft.world.entity.EntityType: an entity factory with its size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(ItemEntity::new, 0.25F, 0.25F, "entity.minecraft.item");
    /**
     * With no factory, m_20615_ throws a NullPointerException for this type here, while the game's
     * player type returns null from create.
     */
    public static final EntityType<Player> f_20532_ = new EntityType<>(null, 0.6F, 1.8F, "entity.minecraft.player");
    private final EntityFactory<T> factory;
    private final float width, height;
    private final String descriptionId;

    public EntityType(EntityFactory<T> factory, float width, float height, String descriptionId) {
        this.factory = factory; this.width = width; this.height = height; this.descriptionId = descriptionId;
    }
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }
    public String m_20675_() { return descriptionId; }
    public float width() { return width; }
    public float height() { return height; }

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The spawn category is ignored here, whereas the game's builder stores it on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, "entity." + id.replace(':', '.')); }
    }
}

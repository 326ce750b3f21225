// Stand-in for net.minecraft.world.level.ItemLike: something with an item form
package net.minecraft.world.level;
public interface ItemLike { net.minecraft.world.item.Item m_5456_(); }

// Stand-in for net.minecraft.world.level.block.entity.BaseContainerBlockEntity: a block entity whose items live in a NonNullList.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected NonNullList<ItemStack> items;
    protected BaseContainerBlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { this(t, p, s, 0); }
    protected BaseContainerBlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s, int size) { super(t, p, s); items = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    protected Component m_6820_() { return Component.m_237119_(); }
    protected AbstractContainerMenu m_6555_(int id, Inventory inv) { return null; }
    public Component m_5446_() { return m_6820_(); }
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) { return m_6555_(id, inv); }
    public int m_6643_() { return items.size(); }
    public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_8020_(int i) { return items.get(i); }
    public ItemStack m_7407_(int i, int n) { return ContainerHelper.m_18969_(items, i, n); }
    public ItemStack m_8016_(int i) { return ContainerHelper.m_18966_(items, i); }
    public void m_6836_(int i, ItemStack s) { items.set(i, s); m_6596_(); }
    /**
     * Always true in this stub, unlike Minecraft's block-entity containers, which also require the
     * player to be within range.
     */
    public boolean m_6542_(Player p) { return true; }
    public void m_6211_() { items.clear(); }
    /**
     * Reads only the items, unlike Minecraft, which also reads the lock and custom name.
     */
    public void m_142466_(CompoundTag t) { ContainerHelper.m_18980_(t, items); }
    protected void m_183515_(CompoundTag t) { ContainerHelper.m_18973_(t, items); }
}

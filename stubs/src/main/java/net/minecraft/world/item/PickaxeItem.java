// Stand-in for net.minecraft.world.item.PickaxeItem: the correct tool for blocks in minecraft:mineable/pickaxe.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends Item {
    public PickaxeItem(Properties properties) { super(properties); }

    @Override public boolean m_8096_(BlockState state) { return state.m_204336_(BlockTags.f_144282_); }
}

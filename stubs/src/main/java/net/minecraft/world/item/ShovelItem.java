// Stand-in for net.minecraft.world.item.ShovelItem: a shovel (tagged as one in ItemTags).
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem(Properties properties) { super(properties); }
}

// Stand-in for net.minecraft.tags.ItemTags: item tags the code names (shovels holds the vanilla shovels).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_271138_ = create(new ResourceLocation("shovels"));
    public static TagKey<Item> create(ResourceLocation id) { return new TagKey<>(id); }
}

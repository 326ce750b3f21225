// Stand-in for net.minecraft.world.item.CreativeModeTab: a tab with an icon and a generator of its items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Supplier<ItemStack> icon, DisplayItemsGenerator generator) { this.icon = icon; this.generator = generator; }
    public static Builder builder() { return new Builder(); }
    public ItemStack m_40787_() { return icon.get(); }
    /** Host: runs the generator and returns every stack it lists, in order. */
    public List<ItemStack> buildDisplayItems(boolean hasPermissions) {
        List<ItemStack> items = new ArrayList<>();
        generator.m_257865_(new ItemDisplayParameters(hasPermissions), items::add);
        return items;
    }

    /**
     * Carries only the permission flag; the game's record also holds enabled features and registry
     * lookups.
     */
    public record ItemDisplayParameters(boolean f_268709_) {}
    public interface Output {
        void m_246342_(ItemStack stack);
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }
    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }

    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> {};
        /**
         * Ignores the title, which the game stores as the tab's display name.
         */
        public Builder m_257941_(Component c) { return this; }
        public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(icon, generator); }
    }
}

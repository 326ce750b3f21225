// Stand-in for net.minecraft.world.item.ItemStack: an item with count, damage and NBT tag.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public boolean hasCraftingRemainingItem() { return m_41720_().m_41470_() != null; }
    public boolean m_204117_(TagKey<Item> t) { return t.contains(m_41720_()); }
    public boolean m_41735_(BlockState state) { return m_41720_().m_8096_(state); }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public ItemStack m_41620_(int n) { int m = Math.min(n, count); ItemStack c = m_255036_(m); m_41774_(m); return c; }
    public ItemStack m_255036_(int n) { if (m_41619_()) return f_41583_; ItemStack c = m_41777_(); c.count = n; return c; }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = tag.m_6426_();
        return c;
    }
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return m_41656_(a, b) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag)); }

    public int m_41741_() { return m_41720_().getMaxStackSize(this); }
    public boolean m_41753_() { return m_41741_() > 1 && !m_41768_(); }
    /**
     * Ignores the Unbreakable tag; the game does not count a stack with Unbreakable set as
     * damageable.
     */
    public boolean m_41763_() { return !m_41619_() && item.isDamageable(this); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }
    public int m_41776_() { return m_41720_().getMaxDamage(this); }
    /** Adds damage unless the holder is creative or on a client; at the maximum the stack breaks (callback, shrink). */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_7500_() || !m_41763_()) return;
        // Adds every point; the game first lets Unbreaking cancel points, and on a break also
        // awards a stat.
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41776_()) { onBroken.accept(entity); m_41774_(1); m_41721_(0); }
    }

    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public void m_41751_(CompoundTag t) { tag = t; }
    public void m_41700_(String key, Tag t) { m_41784_().m_128365_(key, t); }
    public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }
    /**
     * Ignores a custom name in display.Name, which the game shows first.
     */
    public Component m_41786_() { return m_41720_().m_7626_(this); }

    public CompoundTag m_41739_(CompoundTag t) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        t.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        t.m_128344_("Count", (byte) count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }
    public static ItemStack m_41712_(CompoundTag t) {
        Item i = ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("id")));
        if (i == null) return f_41583_;
        ItemStack s = new ItemStack(i, t.m_128445_("Count"));
        if (t.m_128425_("tag", 10)) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }
    public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) { return m_41720_().m_6880_(this, player, target, hand); }
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}

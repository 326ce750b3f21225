// Stand-in for net.minecraft.world.entity.player.Inventory: main 36 (hotbar 0-8), armour 4 (slots 36-39), off hand (slot 40).
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> parts = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    /** Merges into matching stacks, then free main slots; true when anything went in (a creative player's rest is voided). */
    public boolean m_36054_(ItemStack st) {
        int before = st.m_41613_();
        if (st.m_41619_()) return false;
        // Only main slots are merged into, in index order, whereas the game tries the selected
        // slot and the off hand first.
        for (ItemStack t : f_35974_)
            if (!t.m_41619_() && t.m_41753_() && ItemStack.m_150942_(t, st)) {
                int n = Math.min(st.m_41613_(), t.m_41741_() - t.m_41613_());
                t.m_41769_(n); st.m_41774_(n);
            }
        for (int i = 0; i < f_35974_.size() && !st.m_41619_(); i++)
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, st.m_41620_(Math.min(st.m_41613_(), st.m_41741_())));
        if (st.m_41613_() == before && f_35978_.m_7500_()) { st.m_41764_(0); return true; }
        return st.m_41613_() < before;
    }

    private NonNullList<ItemStack> part(int[] i) {
        for (NonNullList<ItemStack> p : parts) { if (i[0] < p.size()) return p; i[0] -= p.size(); }
        return null;
    }
    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() { return parts.stream().allMatch(p -> p.stream().allMatch(ItemStack::m_41619_)); }
    @Override public ItemStack m_8020_(int slot) { int[] i = {slot}; NonNullList<ItemStack> p = part(i); return p == null ? ItemStack.f_41583_ : p.get(i[0]); }
    @Override public void m_6836_(int slot, ItemStack st) { int[] i = {slot}; NonNullList<ItemStack> p = part(i); if (p != null) p.set(i[0], st); }
    @Override public ItemStack m_7407_(int slot, int n) { ItemStack s = m_8020_(slot); return s.m_41619_() ? ItemStack.f_41583_ : s.m_41620_(n); }
    @Override public ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); m_6836_(slot, ItemStack.f_41583_); return s; }
    /**
     * Does nothing here, whereas the game bumps the inventory's change counter.
     */
    @Override public void m_6596_() {}
    /**
     * Always true here, whereas the game refuses when the owner is removed or more than 8 blocks
     * away.
     */
    @Override public boolean m_6542_(Player p) { return true; }
    @Override public void m_6211_() { parts.forEach(p -> p.replaceAll(s -> ItemStack.f_41583_)); }
}

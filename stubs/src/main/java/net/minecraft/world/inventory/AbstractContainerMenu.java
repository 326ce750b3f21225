// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu: the slots of an open menu and stack moving between them.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int id) { this.menuType = menuType; f_38840_ = id; }
    public MenuType<?> m_6772_() { return menuType; }
    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    /**
     * Does nothing here, whereas the game gives the cursor-held stack back to the player.
     */
    public void m_6877_(Player player) {}

    /** Merges the stack into matching stacks of slots [start, end), then into the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack st, int start, int end, boolean reverse) {
        boolean moved = false;
        int step = reverse ? -1 : 1, first = reverse ? end - 1 : start;
        if (st.m_41753_())
            for (int i = first; !st.m_41619_() && i >= start && i < end; i += step) {
                Slot s = f_38839_.get(i);
                ItemStack t = s.m_7993_();
                int room = Math.min(s.m_5866_(st), st.m_41741_()) - t.m_41613_();
                if (!t.m_41619_() && ItemStack.m_150942_(st, t) && room > 0) {
                    int n = Math.min(room, st.m_41613_());
                    t.m_41769_(n); st.m_41774_(n); s.m_6654_(); moved = true;
                }
            }
        if (!st.m_41619_())
            for (int i = first; i >= start && i < end; i += step) {
                Slot s = f_38839_.get(i);
                if (s.m_7993_().m_41619_() && s.m_5857_(st)) {
                    s.m_5852_(st.m_41620_(Math.min(st.m_41613_(), s.m_5866_(st))));
                    moved = true;
                    break;
                }
            }
        return moved;
    }
}

/*
 * The nine slots of a paper box, kept in its item stack's tag under the same "Items" list the
 * bedpan uses. The constructor loads them from the stack and m_6596_ writes them back.
 */
package physiology.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class PaperBoxInventory extends SimpleContainer {

    private final ItemStack stack;

    public PaperBoxInventory(ItemStack stack) {
        super(9);
        this.stack = stack;
        NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);
        ContainerHelper.m_18980_(stack.m_41784_(), items);
        for (int i = 0; i < items.size(); i++) {
            this.m_6836_(i, items.get(i));
        }
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);
        for (int i = 0; i < items.size(); i++) {
            items.set(i, this.m_8020_(i));
        }
        ContainerHelper.m_18973_(stack.m_41784_(), items);
    }
}

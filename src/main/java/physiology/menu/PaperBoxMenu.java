/*
 * Builds the screen for a paper box carried as an item stack: a 3×3 grid over a PaperBoxInventory
 * made from that stack, then the player's main rows and hotbar. Only the toilet paper variants and
 * the grass paper named in isValidItem may enter the grid, whether placed directly or moved by
 * shift-click. A shift-click moves grid stacks to the player slots and moves valid player stacks
 * into the grid. On close, the base handling runs first and m_6596_ is then called on the box
 * inventory.
 */
package physiology.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import physiology.init.ModItems;
import physiology.init.ModMenuTypes;
import physiology.inventory.PaperBoxInventory;

public class PaperBoxMenu extends AbstractContainerMenu {
        /**
         * Created once per menu from containerStack; the grid slots read and write through it.
         */
        private final PaperBoxInventory inventory;
        private final ItemStack containerStack;

        public PaperBoxMenu(int id, Inventory playerInv, ItemStack stack) {
                super(ModMenuTypes.PAPER_BOX.get(), id);
                this.containerStack = stack;
                this.inventory = new PaperBoxInventory(stack);

                // Container Slots (Grid 3/3)
                for (int row = 0; row < 3; ++row) {
                        for (int col = 0; col < 3; ++col) {
                                // Same grid layout as the bedpan: index 4, the centre slot, is
                                // drawn at x 80, y 35.
                                int index = col + row * 3;
                                this.m_38897_(new Slot(inventory, index, 62 + col * 18, 17 + row * 18) {
                                        @Override
                                        public boolean m_5857_(ItemStack stack) {
                                                // Delegates to the static rule, so placing an item
                                                // and shift-clicking it check the same list.
                                                return PaperBoxMenu.isValidItem(stack);
                                        }
                                });
                        }
                }

                // Player Inventory Slots (3 rows of 9)
                for (int row = 0; row < 3; ++row) {
                        for (int col = 0; col < 9; ++col) {
                                // Inventory indices 9 to 35, three rows drawn from y 84 in
                                // 18-pixel steps.
                                this.m_38897_(
                                                new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
                        }
                }

                // Player Hotbar Slots (1 row of 9)
                for (int col = 0; col < 9; ++col) {
                        // Hotbar uses inventory indices 0 to 8 at y 142.
                        this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
                }
        }

        // Reads the box stack from the extra data
        public PaperBoxMenu(int id, Inventory playerInv, FriendlyByteBuf extraData) {
                this(id, playerInv, extraData.m_130267_());
        }

        public static boolean isValidItem(ItemStack stack) {
                // Compares item identity against seventeen registered items, so any item outside
                // this list is refused.
                return stack.m_41720_() == ModItems.TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.LIGHTBLUE_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.PINK_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.RED_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.BLUE_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.ORANGE_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.MAGENTA_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.YELLOW_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.LIME_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.GRAY_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.LIGHT_GRAY_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.CYAN_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.PURPLE_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.BROWN_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.GREEN_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.BLACK_TOILET_PAPER.get() ||
                                stack.m_41720_() == ModItems.GRASS_PAPER.get();

        }

        @Override
        public ItemStack m_7648_(Player player, int index) {
                Slot slot = this.f_38839_.get(index);
                if (!slot.m_6657_())
                        return ItemStack.f_41583_;

                ItemStack original = slot.m_7993_().m_41777_();
                ItemStack stack = slot.m_7993_();

                // Menu indices 0 to 8 are the grid and the rest are player slots, matching the
                // order in which the constructor adds them.
                if (index < 9) {
                        // Grid stacks go to the player slots, from index 9 to the end, with true
                        // as the last argument.
                        if (!this.m_38903_(stack, 9, this.f_38839_.size(), true))
                                return ItemStack.f_41583_;
                } else {
                        // Invalid items are refused before any merge; valid ones are merged into
                        // grid indices 0 to 8 with false as the last argument.
                        if (!isValidItem(stack))
                                return ItemStack.f_41583_;
                        if (!this.m_38903_(stack, 0, 9, false))
                                return ItemStack.f_41583_;
                }

                // An emptied source slot is set to the empty stack; otherwise m_6654_ is called on
                // it.
                if (stack.m_41619_())
                        slot.m_5852_(ItemStack.f_41583_);
                else
                        slot.m_6654_();

                // Unlike the bedpan, counts are not compared, so m_142406_ runs and the pre-click
                // copy is returned after any merge that reports success, even a partial one.
                slot.m_142406_(player, stack);
                return original;
        }

        @Override
        public boolean m_6875_(Player player) {
                // Valid while the box is still this very stack in one of the player's hands; once
                // it is thrown out or moved, the menu closes instead of writing to a stale stack.
                return !containerStack.m_41619_()
                                && (player.m_21205_() == containerStack || player.m_21206_() == containerStack);
        }

        @Override
        public void m_6877_(Player player) {
                // The base close handling runs before m_6596_ is called on the box inventory.
                super.m_6877_(player);
                inventory.m_6596_();
        }
}

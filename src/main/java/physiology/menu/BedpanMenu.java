/*
 * Builds the screen for a bedpan block: a 3×3 grid backed by the block entity found at the given
 * position, followed by the player's 27 main slots and 9 hotbar slots. The grid slots accept only
 * PoopItem stacks, and each holds at most the block entity's getSlotMaxStackSize. A shift-click
 * moves poop from a player slot into one grid slot, and moves grid stacks back into the player
 * slots. The screen stays open only while a BedpanBlock still stands at the position and the
 * player stays within range of its centre.
 */
package physiology.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import physiology.block.BedpanBlock;
import physiology.block.entity.BedpanBlockEntity;
import physiology.init.ModMenuTypes;
import physiology.item.PoopItem;

public class BedpanMenu extends AbstractContainerMenu {
        /**
         * Null when the block entity at pos is missing or of another type; the grid is then not
         * built, so the player slots start at menu index 0 instead of 9.
         */
        private final BedpanBlockEntity bedpan;
        private final ContainerLevelAccess access;
        private final Level level;
        private final BlockPos pos;

        public BedpanMenu(int id, Inventory inv, BlockPos pos) {
                super(ModMenuTypes.BEDPAN.get(), id);
                this.pos = pos;
                this.level = inv.f_35978_.m_9236_();
                // Built from the player's level and pos; only the validity check reads it.
                this.access = ContainerLevelAccess.m_39289_(level, pos);
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof BedpanBlockEntity bedpanEntity) {
                        this.bedpan = bedpanEntity;
                } else {
                        this.bedpan = null;
                }

                if (bedpan != null) {
                        // Read once and captured by every grid slot, so a value the block entity
                        // reports later does not reach slots already created.
                        final int slotMax = bedpan.getSlotMaxStackSize();

                        for (int row = 0; row < 3; ++row) {
                                for (int col = 0; col < 3; ++col) {
                                        // Grid slots are 18 pixels apart; row 1, col 2 gives slot
                                        // index 5, drawn at x 98, y 35.
                                        int slotIndex = col + row * 3;
                                        this.m_38897_(new Slot(bedpan, slotIndex, 62 + col * 18, 17 + row * 18) {

                                                @Override
                                                public boolean m_5857_(ItemStack stack) {
                                                        // Only allow poop items to be inserted.
                                                        return stack.m_41720_() instanceof PoopItem;
                                                }

                                                @Override
                                                public int m_5866_(ItemStack stack) {
                                                        // Every grid slot reports the same cap, whatever
                                                        // stack is offered.
                                                        return slotMax;
                                                }
                                        });
                                }
                        }
                }

                // Player inventory
                for (int row = 0; row < 3; ++row) {
                        for (int col = 0; col < 9; ++col) {
                                // The main rows use inventory indices 9 to 35; row 2, col 8 gives
                                // 8 + 18 + 9 = 35, drawn at y 120.
                                this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
                        }
                }
                // Hotbar
                for (int col = 0; col < 9; ++col) {
                        // Hotbar slots use inventory indices 0 to 8 and sit at y 142, a little
                        // below the main rows.
                        this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
                }
        }

        public BedpanMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
                // Delegates to the position constructor, using the position read from extraData.
                this(id, inv, extraData.m_130135_());
        }

        @Override
        public ItemStack m_7648_(Player player, int index) {
                Slot slot = this.f_38839_.get(index);
                if (slot == null || !slot.m_6657_())
                        return ItemStack.f_41583_;

                ItemStack slotStack = slot.m_7993_();
                // The copy is taken before any change, so the final count comparison and the
                // return value reflect the stack as it was before the click.
                ItemStack originalStack = slotStack.m_41777_();
                // Slots 0-8 belong to the bedpan, the rest to the player.
                if (index >= 9) {
                        // Only poop items can be moved into the bedpan.
                        if (!(slotStack.m_41720_() instanceof PoopItem)) {
                                return ItemStack.f_41583_;
                        }

                        // Find the first empty or matching stack.
                        int targetSlot = -1;
                        // Slots are scanned in index order, and the first empty slot or non-full
                        // poop slot wins; if slot 0 is empty and slot 3 holds 10 poop, slot 0 is
                        // chosen.
                        final int slotMax = bedpan.getSlotMaxStackSize();
                        for (int i = 0; i < 9; i++) {
                                ItemStack stackInSlot = f_38839_.get(i).m_7993_();
                                
                                // An empty slot can take the stack.
                                if (stackInSlot.m_41619_()) {
                                        targetSlot = i;
                                        break;
                                }

                                // So can a poop stack that is not full yet.
                                if ((stackInSlot.m_41720_() instanceof PoopItem) && stackInSlot.m_41613_() < slotMax) {
                                        targetSlot = i;
                                        break;
                                }
                        }

                        // With every grid slot full, nothing moves and the player stack stays
                        // where it was.
                        if (targetSlot == -1) {
                                return ItemStack.f_41583_;
                        }

                        // Insert stack from inventory into the target stack.
                        ItemStack toMove = slotStack.m_41777_();
                        ItemStack targetStack = f_38839_.get(targetSlot).m_7993_();

                        if (targetStack.m_41619_()) {
                                // Only one grid slot is filled per click: with a cap of 16 and a
                                // stack of 40, 16 are placed and 24 stay in the player slot.
                                toMove.m_41764_(Math.min(toMove.m_41613_(), slotMax));
                                f_38839_.get(targetSlot).m_5852_(toMove);
                                slotStack.m_41774_(toMove.m_41613_());
                        } else {
                                // With the target holding 10 and a cap of 16, a stack of 40 gives
                                // canAdd = min(40, 6) = 6, so the target reaches 16 and the source
                                // drops to 34.
                                int canAdd = Math.min(toMove.m_41613_(), slotMax - targetStack.m_41613_());
                                if (canAdd > 0) {
                                        targetStack.m_41769_(canAdd);
                                        slotStack.m_41774_(canAdd);
                                        f_38839_.get(targetSlot).m_6654_();
                                }
                        }
                        
                        // An emptied source slot is set to the empty stack; otherwise m_6654_ is
                        // called on it.
                        if (slotStack.m_41619_()) {
                                slot.m_5852_(ItemStack.f_41583_);
                        } else {
                                slot.m_6654_();
                        }
                } else if (!this.m_38903_(slotStack, 9, this.f_38839_.size(), true))
                        return ItemStack.f_41583_;

                if (slotStack.m_41619_()) {
                        slot.m_5852_(ItemStack.f_41583_);
                } else {
                        slot.m_6654_();
                }
                // If no items moved, empty is returned; otherwise m_142406_ runs on the source
                // slot with what is left, and the pre-click copy is returned.
                if (slotStack.m_41613_() == originalStack.m_41613_())
                        return ItemStack.f_41583_;
                slot.m_142406_(player, slotStack);
                return originalStack;
        }

        @Override
        public boolean m_6875_(Player player) {
                // The block at pos must still be a BedpanBlock, and the value from m_20275_,
                // measured to the block centre (0.5 added on each axis), must not exceed 64.0.
                return this.access.m_39299_(
                                (level, pos) -> level.m_8055_(pos).m_60734_() instanceof BedpanBlock
                                                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                                                                pos.m_123343_() + 0.5) <= 64.0D,
                                true);
        }
}

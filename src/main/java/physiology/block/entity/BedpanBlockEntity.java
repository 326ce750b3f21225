/*
 * Block entity for bedpan blocks: a nine-slot container that accepts only PoopItem stacks. Its
 * per-slot stack cap depends on which bedpan block it belongs to. getSlotMaxStackSize reads the
 * cap from the current block through SLOT_MAX_STACK_MAP, so m_6836_ and tryAddPoop clamp to the
 * same limit. Contents persist through the m_183515_/m_142466_ pair and can be written alone with
 * saveToItem. The menu, BedpanMenu, is opened with this block entity's position.
 */
package physiology.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import physiology.init.ModBlockEntities;
import physiology.init.ModBlocks;
import physiology.item.PoopItem;
import physiology.menu.BedpanMenu;

public class BedpanBlockEntity extends BaseContainerBlockEntity {
    /** 各便盆方块每格的最大堆叠数 */
    private static final Map<Block, Integer> SLOT_MAX_STACK_MAP = new HashMap<>();
    static {
        SLOT_MAX_STACK_MAP.put(ModBlocks.STONE_BEDPAN.get(), 2);
        SLOT_MAX_STACK_MAP.put(ModBlocks.STONE_BRICKS_BEDPAN.get(), 2);
        SLOT_MAX_STACK_MAP.put(ModBlocks.DEEPSLATE_BEDPAN.get(), 2);
        SLOT_MAX_STACK_MAP.put(ModBlocks.DEEPSLATE_TILES_BEDPAN.get(), 2);
        SLOT_MAX_STACK_MAP.put(ModBlocks.QUARTZ_BEDPAN.get(), 2);
        SLOT_MAX_STACK_MAP.put(ModBlocks.BLACKSTONE_BEDPAN.get(), 2);
        SLOT_MAX_STACK_MAP.put(ModBlocks.COPPER_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.IRON_BEDPAN.get(), 4);
        SLOT_MAX_STACK_MAP.put(ModBlocks.GOLD_BEDPAN.get(), 5);
        SLOT_MAX_STACK_MAP.put(ModBlocks.EMERALD_BEDPAN.get(), 6);
        SLOT_MAX_STACK_MAP.put(ModBlocks.DIAMOND_BEDPAN.get(), 7);
        SLOT_MAX_STACK_MAP.put(ModBlocks.NETHERITE_BEDPAN.get(), 8);
        SLOT_MAX_STACK_MAP.put(ModBlocks.RAINBOW_BEDPAN.get(), 9);
        SLOT_MAX_STACK_MAP.put(ModBlocks.WHITE_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.LIGHT_GRAY_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.GRAY_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.BLACK_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.BROWN_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.RED_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.ORANGE_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.YELLOW_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.LIME_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.GREEN_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.CYAN_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.LIGHT_BLUE_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.BLUE_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.PURPLE_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.MAGENTA_CONCRETE_BEDPAN.get(), 3);
        SLOT_MAX_STACK_MAP.put(ModBlocks.PINK_CONCRETE_BEDPAN.get(), 3);
    }

    /**
     * Nine slots, all starting empty. The size matches m_6643_, and valid slot indices are 0 to 8.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);

    public BedpanBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BEDPAN.get(), pos, state);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.physiology.bedpan");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inv) {
        return new BedpanMenu(id, inv, f_58858_);
    }

    @Override
    public int m_6643_() {
        return 9;
    }

    /**
     * Returns false as soon as one slot holds a non-empty stack, and true only if all nine slots
     * are empty.
     */
    @Override
    public boolean m_7983_() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Takes up to amount items from the slot, and marks the entity changed only when something
        // was actually removed.
        ItemStack stack = ContainerHelper.m_18969_(items, slot, amount);
        if (!stack.m_41619_()) {
            m_6596_();
        }
        return stack;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // Takes the whole slot out without calling m_6596_, unlike m_7407_.
        return ContainerHelper.m_18966_(items, slot);
    }

    /**
     * Reads the cap from the block in this entity's current state. For example, an iron bedpan
     * gives 4, any concrete bedpan 3, and an unlisted block 1.
     */
    public int getSlotMaxStackSize() {
        Block block = m_58900_().m_60734_();
        return SLOT_MAX_STACK_MAP.getOrDefault(block, 1);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // A non-empty stack whose item is not a PoopItem is ignored and the slot keeps its old
        // contents. An empty stack passes, which clears the slot.
        if (!stack.m_41619_() && !(stack.m_41720_() instanceof PoopItem)) {
            return;
        }
        int max = getSlotMaxStackSize();
        // An oversized stack is shrunk in place. Setting 12 items into a gold bedpan slot stores
        // 5, and the caller's own stack object now holds 5, because that same object is stored.
        if (stack.m_41613_() > max) {
            stack.m_41764_(max);
        }
        items.set(slot, stack);
        m_6596_();
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Checks only the item type. The size cap is applied afterwards by m_6836_, and this check
        // does not consider free room in the slot.
        return stack.m_41720_() instanceof PoopItem;
    }

    @Override
    public void m_6211_() {
        // Empties the slot list and marks the entity changed.
        items.clear();
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads the saved slot contents into the existing list after the superclass reads its own
        // data.
        ContainerHelper.m_18980_(tag, items);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
    }

    /**
     * Writes only the slot list into the given tag, without the superclass data that m_183515_
     * adds.
     */
    public void saveToItem(CompoundTag tag) {
        ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public boolean m_6542_(Player player) {
        // Refuses the player once the block entity at this position is no longer this instance.
        if (f_58857_.m_7702_(f_58858_) != this) {
            return false;
        }
        // The player must be within 64.0 by m_20275_, measured from the block's centre (each
        // coordinate plus 0.5).
        return player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    public void dropContents(Level level, BlockPos pos) {
        // Spawns each non-empty stack at pos. The items list itself is not cleared here.
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                Block.m_49840_(level, pos, stack);
            }
        }
    }

    /**
     * 尝试添加一格便便，并处理堆叠逻辑：
     * - 空槽：放入便便。
     * - 同类便便未满：堆叠。
     * - 否则：失败。
     * 使用配置的最大叠加值控制容量。
     */
    public boolean tryAddPoop() {
        // Scans slots from 0 and stops at the first one that can take a poop, so an earlier empty
        // slot wins over a later partial stack. Stacks of other PoopItem types are skipped.
        // Example with cap 2 and slots [2, 1, empty, …]: slot 0 is full, so slot 1 grows to 2 and
        // the method returns true.
        int max = getSlotMaxStackSize();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) {
                m_6836_(i, new ItemStack(ModBlocks.POOP_ITEM.get()));
                return true;
            }
            if (stack.m_41720_() == ModBlocks.POOP_ITEM.get() && stack.m_41613_() < max) {
                stack.m_41769_(1);
                m_6596_();
                return true;
            }
        }
        return false;
    }
}

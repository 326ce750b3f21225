/*
 * A box for toilet paper carried as an item. Using it opens PaperBoxMenu over the held stack on
 * the server; the stack is written into the extra data so the client menu reads the same box.
 */
package physiology.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import physiology.menu.PaperBoxMenu;

public class PaperBoxItem extends Item {

    public PaperBoxItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer,
                    new SimpleMenuProvider((id, inv, p) -> new PaperBoxMenu(id, inv, stack), stack.m_41786_()),
                    buf -> buf.m_130055_(stack));
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}

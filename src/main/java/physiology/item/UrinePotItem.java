/*
 * A damageable item that advances plant growth when used on a block and is refilled by spending
 * the player's urine stat. Using it on a block without sneaking grows a crop, sugar cane or nether
 * wart by one step and adds one damage. Using it in the air, or while sneaking on a block, runs
 * repairPot, which removes one damage for 4.0 urine and sends the new urine and stool values to
 * that player's client. Damage runs from 0 (full) to maxDurability (empty), and world and stat
 * changes happen only when level.f_46443_ is false.
 */
package physiology.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;

import physiology.Physiology;
import physiology.event.ModEvents;
import physiology.network.PacketSyncStats;
import physiology.util.AdvancementHelper;

public class UrinePotItem extends Item {
    /**
     * Upper bound on damage, returned by getMaxDamage for every stack; a stack whose damage
     * reaches this value refuses to grow plants until repaired.
     */
    private final int maxDurability;

    public UrinePotItem(Properties properties, int maxDurability) {
        super(properties);
        this.maxDurability = maxDurability;
    }

    public boolean isDamageable(ItemStack stack) {
        return true;
    }

    public int getMaxDamage(ItemStack stack) {
        return this.maxDurability;
    }

    /**
     * Using it in the air never grows anything; when level.f_46443_ is false it only attempts a
     * repair, and the same stack is returned either way.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // 空气右键：尝试修复
            repairPot((ServerPlayer) player, stack);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        Level level = context.m_43725_();
        ItemStack stack = context.m_43722_();
        BlockPos pos = context.m_8083_();

        if (player == null) return InteractionResult.PASS;

        // Sneaking is checked before growing, so a sneaking player repairs even when aiming at a
        // crop.
        if (player.m_6047_()) {
            // 潜行右键：修复
            if (!level.f_46443_) {
                repairPot((ServerPlayer) player, stack);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // 右键地面：尝试催熟
        if (!level.f_46443_) {
            // 检查耐久度是否还有剩余耐久
            int currentDamage = stack.m_41773_();
            // Damage equal to the maximum means no uses remain; the pot is never destroyed here,
            // so it stays usable for repairs. With maxDurability 10, a stack at damage 10 is
            // refused while damage 9 still allows one more growth.
            if (currentDamage >= getMaxDamage(stack)) {
                player.m_5661_(Component.m_237115_("message.physiology.pot_broken"), true);
                return InteractionResult.FAIL;
            }

            BlockState state = level.m_8055_(pos);
            Block block = state.m_60734_();
            boolean success = false;

            // 支持常见农作物
            if (block instanceof CropBlock crop) {
                if (crop.m_52307_(state)) {
                    player.m_5661_(Component.m_237115_("message.physiology.already_fully_grown"), true);
                    return InteractionResult.FAIL;
                }
                // Grows by exactly one age step, clamped to crop.m_7419_() so the stored age never
                // exceeds it; e.g. age 6 with a maximum of 7 becomes 7.
                int newAge = crop.m_52305_(state) + 1;
                if (newAge > crop.m_7419_()) newAge = crop.m_7419_();
                level.m_7731_(pos, crop.m_52289_(newAge), 3);
                success = true;
            } else if (block == Blocks.f_50130_) {
                // 甘蔗特殊处理：垂直向上长一格
                BlockPos abovePos = pos.m_7494_();
                // Sugar cane is not aged; a new cane block is placed above the clicked one, and
                // only when level.m_46859_ reports true for that position, so clicking a segment
                // with cane already above it fails.
                if (level.m_46859_(abovePos)) {
                    level.m_7731_(abovePos, Blocks.f_50130_.m_49966_(), 3);
                    success = true;
                } else {
                    player.m_5661_(Component.m_237115_("message.physiology.cannot_grow"), true);
                    return InteractionResult.FAIL;
                }
            } else if (block == Blocks.f_50200_) {
                // 地狱疣：催熟增加年龄
                int age = state.m_61143_(NetherWartBlock.f_54967_);
                // Age 3 is treated as the last stage, so ages 0 to 2 advance by one and age 3 is
                // refused without using durability.
                if (age >= 3) {
                    player.m_5661_(Component.m_237115_("message.physiology.already_fully_grown"), true);
                    return InteractionResult.FAIL;
                }
                level.m_7731_(pos, state.m_61124_(NetherWartBlock.f_54967_, age + 1), 3);
                success = true;
            } else {
                // 其他方块不支持催熟
                player.m_5661_(Component.m_237115_("message.physiology.cannot_grow"), true);
                // Unsupported blocks return before the damage step, so failed attempts never cost
                // durability.
                return InteractionResult.FAIL;
            }

            // Each successful growth adds one damage; with maxDurability 10 a fresh pot allows ten
            // growths before it must be repaired.
            if (success) {
                // 消耗一点耐久（催熟消耗耐久）
                stack.m_41721_(currentDamage + 1);

                // 生成粒子效果（绿色 happy villager 粒子）
                if (level instanceof ServerLevel serverLevel) {
                    // Fifteen particles, spread by 0.2 on each axis, centred on the block by the
                    // +0.5 offsets.
                    serverLevel.m_8767_(ParticleTypes.f_123748_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            15, 0.2, 0.2, 0.2, 0.0);
                }

                // 播放音效
                level.m_5594_(null, pos, SoundEvents.f_144074_, SoundSource.BLOCKS, 0.5f, 1.0f);

                // 提示
                player.m_5661_(Component.m_237115_("message.physiology.crop_grown"), true);

                // 记录日志
                Physiology.LOGGER.info("{} used urine pot to grow crop at {}", player.m_7755_().getString(), pos);
            }
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * 修复耐久
     */
    private void repairPot(ServerPlayer player, ItemStack stack) {
        int currentDamage = stack.m_41773_();
        // Damage 0 means the pot is already full; the message is shown and no urine is spent.
        if (currentDamage <= 0) {
            player.m_5661_(Component.m_237115_("message.physiology.pot_already_full"), true);
            return;
        }

        float urine = ModEvents.getUrine(player);
        // Each repair costs exactly 4.0 urine and removes one damage however much urine is left
        // over; e.g. urine 9.5 at damage 3 becomes urine 5.5 and damage 2, while urine 3.9 is
        // refused.
        if (urine >= 4.0f) {
            ModEvents.addUrine(player, -4.0f);
            stack.m_41721_(currentDamage - 1);
            // Both stats are re-read after the subtraction so the client receives the values the
            // server now holds.
            PacketSyncStats.syncToClient(player, ModEvents.getUrine(player), ModEvents.getStool(player));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11769_, SoundSource.PLAYERS, 0.5f, 1.0f);
            player.m_5661_(Component.m_237115_("message.physiology.pot_repaired"), true);
            AdvancementHelper.grantAdvancement(player, "use_urine_pot");
            // 记录日志
            int remaining = getMaxDamage(stack) - stack.m_41773_();
            Physiology.LOGGER.info("{} repaired urine pot, durability now {}", player.m_7755_().getString(), remaining);
        } else {
            player.m_5661_(Component.m_237115_("message.physiology.not_enough_urine"), true);
        }
    }

    /**
     * Shows remaining uses rather than raw damage, e.g. damage 3 with a maximum of 10 displays 7
     * and 10.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        int durability = getMaxDamage(stack) - stack.m_41773_();
        tooltip.add(Component.m_237110_("item.physiology.urine_pot.tooltip", durability, getMaxDamage(stack)));
        super.m_7373_(stack, level, tooltip, flag);
    }
}

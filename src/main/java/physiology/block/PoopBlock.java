/*
 * Defines a falling poop block that drops level + 1 poop items in two cases: when a player breaks
 * it outside creative mode, or, if the config switch allows it, by chance on random server ticks
 * at 1 in 30. The tick handler and the break handler build the drop the same way: a stack of
 * ModBlocks.POOP_ITEM spawned at the block centre, after which the block is removed. A separate
 * hook only spawns particles. The level field is fixed at construction, so each tier needs its own
 * block instance.
 */
package physiology.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import physiology.config.PhysiologyConfig;
import physiology.init.ModBlocks;

public class PoopBlock extends FallingBlock {

    /**
     * Outline box in block units, 0.125 to 0.875 on X and Z and 0 to 0.25 in height: a pile 12/16
     * wide and 4/16 tall, centred on the block.
     */
    private static final VoxelShape SHAPE = Shapes.m_83048_(
            0.125, 0.0, 0.125,
            0.875, 0.25, 0.875
    );

    /**
     * Size tier fixed per instance, and every drop is level + 1 items, so tier 0 yields 1 and tier
     * 2 yields 3. The tick handler's ServerLevel parameter has the same name and shadows this
     * field there.
     */
    private final int level;

    /**
     * About 0.0333, compared against a random float in the tick handler, so a block lasts about 30
     * such calls on average before turning into items.
     */
    private static final float DISAPPEAR_CHANCE = 1.0f / 30.0f;

    public PoopBlock(BlockBehaviour.Properties properties, int level) {
        super(properties);
        this.level = level;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Returns true for every state, whatever its properties.
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // 서버 측에서만 실행
        if (level.f_46443_) return;

        // 설정에서 비활성화되어 있으면 아무것도 하지 않음
        if (!PhysiologyConfig.COMMON.poopBlockDisappearEnabled.get()) return;

        // 확률에 따라 poop가 사라지고 아이템으로 변환
        if (random.m_188501_() < DISAPPEAR_CHANCE) {
            // 파티클 생성
            double particleX = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
            // With r a random double in [0,1), X and Z land at block coordinate + 0.1 to + 0.9 and
            // Y at + 0.3 to + 0.7, so the puff starts inside the pile.
            double particleY = pos.m_123342_() + 0.3 + random.m_188500_() * 0.4;
            double particleZ = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;

            level.m_8767_(
                    ParticleTypes.f_123759_,
                    particleX, particleY, particleZ,
                    10, // 파티클 개수
                    0.2, 0.2, 0.2, // 확산 범위
                    0.0 // 속도
            );

            // 아이템 드롭
            int dropCount = this.level + 1;
            // this.level is needed here because the plain name level means the ServerLevel
            // parameter. For a tier 1 block the stack holds 2 items.
            ItemStack poopStack = new ItemStack(ModBlocks.POOP_ITEM.get(), dropCount);

            ItemEntity itemEntity = new ItemEntity(
                    level,
                    pos.m_123341_() + 0.5,
                    pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5,
                    poopStack
            );

            itemEntity.m_32060_();
            // The stack appears at (x + 0.5, y + 0.5, z + 0.5). The block is removed only after
            // the item is spawned, and only inside this chance branch.
            level.m_7967_(itemEntity);

            // 블록 제거
            level.m_7471_(pos, false);
        }
    }

    // 클라이언트 측 파티클 (추가 효과)
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // 5% 확률로 추가 파티클 생성
        if (random.m_188503_(20) == 0) {
            // Uses the same placement formula as the server-side puff, but emits a single particle
            // with velocity (0, 0.05, 0) instead of a spread of 10.
            double particleX = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;
            double particleY = pos.m_123342_() + 0.3 + random.m_188500_() * 0.4;
            double particleZ = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.8;

            level.m_7106_(
                    ParticleTypes.f_123759_,
                    particleX, particleY, particleZ,
                    0.0, 0.05, 0.0
            );
        }
    }

    // 플레이어가 블록을 부쉈을 때 (크리에이티브가 아니면 아이템 드롭)
    @Override
    public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, BlockEntity te, ItemStack stack) {
        // Items drop only when not on the client side and the player is not in creative mode. The
        // bare name level is the tier field here because the world parameter has a different name.
        if (!world.f_46443_ && !player.m_7500_()) {
            int dropCount = level + 1;
            ItemStack poopStack = new ItemStack(ModBlocks.POOP_ITEM.get(), dropCount);

            ItemEntity itemEntity = new ItemEntity(
                    world,
                    pos.m_123341_() + 0.5,
                    pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5,
                    poopStack
            );

            itemEntity.m_32060_();
            // The removal after this block runs in every case, so creative players and client-side
            // calls still clear the block but get no items.
            world.m_7967_(itemEntity);
        }

        // 블록 제거
        world.m_7471_(pos, false);
    }
}

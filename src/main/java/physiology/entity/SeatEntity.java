/*
 * An entity pinned to a seat block by its position, centred on that block and saved with it. On
 * the tick it finds no position, a block of the wrong kind, or m_20363_ failing for m_146895_(),
 * it calls m_146870_. getSeatAt finds the seat that belongs to a block position.
 */
package physiology.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

import physiology.block.BedpanBlock;
import physiology.block.ChamberPotBlock;
import physiology.block.OpenToiletBlock;
import physiology.block.PoopChamberPotBlock;
import physiology.block.PoopToiletBlock;
import physiology.block.ToiletBlock;
import physiology.init.ModEntities;

public class SeatEntity extends Entity {

    /**
     * Null when built by the type-only constructor and no saved position was read; the next tick
     * then calls m_146870_.
     */
    private BlockPos attachedBlockPos;

    public SeatEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public SeatEntity(Level level, BlockPos pos) {
        this(ModEntities.SEAT.get(), level);
        this.attachedBlockPos = pos;
        // Centres horizontally and sits 0.3125 above the block base: pos (10, 64, -3) gives (10.5,
        // 64.3125, -2.5).
        this.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.3125, pos.m_123343_() + 0.5);
    }

    @Override protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Stored as the long from m_121878_; a tag without the key leaves attachedBlockPos
        // unchanged.
        if (tag.m_128441_("AttachedBlockPos"))
            this.attachedBlockPos = BlockPos.m_122022_(tag.m_128454_("AttachedBlockPos"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.attachedBlockPos != null)
            tag.m_128356_("AttachedBlockPos", this.attachedBlockPos.m_121878_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // All removal checks run only when f_46443_ is false, and the null check must come before
        // the block lookup.
        if (!this.m_9236_().f_46443_) {
            if (this.attachedBlockPos == null) { this.m_146870_(); return; }
            Block block = this.m_9236_().m_8055_(this.attachedBlockPos).m_60734_();
            boolean isValid = block instanceof BedpanBlock
                    || block instanceof ToiletBlock
                    || block instanceof OpenToiletBlock
                    || block instanceof PoopToiletBlock
                    || block instanceof ChamberPotBlock
                    || block instanceof PoopChamberPotBlock;
            if (!isValid) { this.m_146870_(); return; }
            if (!this.m_20363_(this.m_146895_())) this.m_146870_();
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public static SeatEntity getSeatAt(Level level, BlockPos pos) {
        AABB searchBox = new AABB(pos).m_82400_(1.5);
        // Matches on the stored block position, not on where the seat stands, and returns the
        // first match, or null if none is in the box grown by 1.5 around pos.
        for (Entity e : level.m_45976_(SeatEntity.class, searchBox)) {
            if (e instanceof SeatEntity seat
                    && seat.attachedBlockPos != null
                    && seat.attachedBlockPos.equals(pos)) return seat;
        }
        return null;
    }

    public BlockPos getAttachedBlockPos() { return this.attachedBlockPos; }
}

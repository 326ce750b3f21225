/*
 * Carries the server's urine and stool values to one client, which stores them through ModEvents.
 * The server sends it with syncToClient after changing the stats; a copy that arrives at the
 * server is dropped, so the server's numbers are never overwritten by a client.
 */
package physiology.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import physiology.Physiology;
import physiology.event.ModEvents;

public class PacketSyncStats {
    private final float urine;
    private final float stool;

    public PacketSyncStats(float urine, float stool) {
        this.urine = urine;
        this.stool = stool;
    }

    public static void encode(PacketSyncStats msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.urine);
        buf.writeFloat(msg.stool);
    }

    /**
     * Urine is read before stool, matching encode, because Java evaluates the constructor
     * arguments left to right.
     */
    public static PacketSyncStats decode(FriendlyByteBuf buf) {
        return new PacketSyncStats(buf.readFloat(), buf.readFloat());
    }

    public static void handle(PacketSyncStats msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The update is queued onto the main thread instead of running on the network thread,
        // while the packet is marked handled at once.
        context.enqueueWork(() -> {
            if (context.getDirection().getReceptionSide().isServer()) {
                // 服务器端：数值以服务器为准，不接受客户端发来的数据
                return;
            }
            // 客户端：接收服务器同步的数据，更新本地持久化存储
            handleClient(msg);
        });
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void handleClient(PacketSyncStats msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        // If there is no local player yet, the received values are discarded rather than stored.
        if (player != null) {
            ModEvents.setUrine(player, msg.urine);
            ModEvents.setStool(player, msg.stool);
            Physiology.LOGGER.info("Client: Synced stats from server: urine={}, stool={}", msg.urine, msg.stool);
        }
    }

    // 服务端调用，向特定玩家发送同步包
    public static void syncToClient(ServerPlayer player, float urine, float stool) {
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketSyncStats(urine, stool));
    }
}

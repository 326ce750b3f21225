/*
 * Carries a player's Gender over the mod network channel in both directions. The client calls
 * sendToServer, the server handler stores the value on the sending player and echoes it back to
 * that player alone through sendToClient, and the client handler overwrites its stored copy and
 * opens or closes the gender selection screen to match. The handler's work runs through
 * enqueueWork, while the packet is marked handled straight away.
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
import physiology.capability.Gender;
import physiology.client.gui.GenderSelectionScreen;
import physiology.event.ModEvents;

public class PacketSyncGender {
    
    /**
     * The only payload, fixed at construction and shared by both directions.
     */
    private final Gender gender;
    
    public PacketSyncGender(Gender gender) {
        this.gender = gender;
    }
    
    public static void encode(PacketSyncGender msg, FriendlyByteBuf buf) {
        // Must stay symmetric with decode, which reads the value back as a Gender.
        buf.m_130068_(msg.gender);
    }
    
    public static PacketSyncGender decode(FriendlyByteBuf buf) {
        return new PacketSyncGender(buf.m_130066_(Gender.class));
    }
    
    public static void handle(PacketSyncGender msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // One handler serves both directions, so the side that received the packet picks the
            // branch.
            if (context.getDirection().getReceptionSide().isServer()) {
                ServerPlayer sender = context.getSender();
                // With no sender player attached, nothing is stored, logged or echoed.
                if (sender != null) {
                    ModEvents.setGender(sender, msg.gender);
                    Physiology.LOGGER.info("Server: Player {} set gender to {}", sender.m_7755_().getString(), msg.gender);
                    // The echo makes the client run its own branch, so the client's stored value
                    // and screen follow what the server accepted.
                    sendToClient(sender, msg.gender);
                }
            } else {
                handleClient(msg);
            }
        });
        context.setPacketHandled(true);
    }
    
    /**
     * Reached only when the client receives the packet.
     */
    @OnlyIn(Dist.CLIENT)
    private static void handleClient(PacketSyncGender msg) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            Physiology.LOGGER.warn("Client: player is null, cannot process gender sync");
            return;
        }
        
        // Read before the overwrite only so the log can show the old value.
        Gender currentStored = ModEvents.getGender(player);
        // 直接设置同步回来的性别，强制覆盖
        ModEvents.setGender(player, msg.gender);
        Physiology.LOGGER.info("Client: Received gender sync: {}, previously stored: {}", msg.gender, currentStored);
        
        // NONE forces the selection screen open, and the instanceof guard stops a second copy from
        // replacing one already shown.
        if (msg.gender == Gender.NONE) {
            Minecraft.m_91087_().execute(() -> {
                if (!(Minecraft.m_91087_().f_91080_ instanceof GenderSelectionScreen)) {
                    Minecraft.m_91087_().m_91152_(new GenderSelectionScreen());
                    Physiology.LOGGER.info("Client: Gender selection screen opened (forced by command)");
                }
            });
        } else {
            // Any other gender closes the current screen only if it is the selection screen,
            // leaving other screens open.
            if (Minecraft.m_91087_().f_91080_ instanceof GenderSelectionScreen) {
                Minecraft.m_91087_().execute(() -> Minecraft.m_91087_().m_91152_(null));
                Physiology.LOGGER.info("Client: Gender selection screen closed");
            }
        }
    }
    
    public static void sendToServer(Gender gender) {
        NetworkHandler.CHANNEL.sendToServer(new PacketSyncGender(gender));
    }
    
    public static void sendToClient(ServerPlayer player, Gender gender) {
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new PacketSyncGender(gender));
    }
}

/*
 * Sent by the client when the urinate key is pressed. It carries nothing; the server toggles
 * urination for the sender through UrinationHandler.
 */
package physiology.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import physiology.event.UrinationHandler;

public class PacketUrinate {

    public static void encode(PacketUrinate msg, FriendlyByteBuf buf) {
    }

    public static PacketUrinate decode(FriendlyByteBuf buf) {
        return new PacketUrinate();
    }

    public static void handle(PacketUrinate msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender != null) {
                UrinationHandler.toggleUrinating(sender);
            }
        });
        context.setPacketHandled(true);
    }
}

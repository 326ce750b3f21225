/*
 * Sent by the client when the defecate key is pressed. It carries nothing; the server starts
 * defecation for the sender, or, while the sender is already defecating, pushes with applyForce.
 */
package physiology.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import physiology.event.DefecationHandler;

public class PacketDefecate {

    public static void encode(PacketDefecate msg, FriendlyByteBuf buf) {
    }

    public static PacketDefecate decode(FriendlyByteBuf buf) {
        return new PacketDefecate();
    }

    public static void handle(PacketDefecate msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender != null) {
                // 排便中再次按键：强制排便
                if (DefecationHandler.isDefecating(sender)) {
                    DefecationHandler.applyForce(sender);
                } else {
                    DefecationHandler.startDefecating(sender);
                }
            }
        });
        context.setPacketHandled(true);
    }
}

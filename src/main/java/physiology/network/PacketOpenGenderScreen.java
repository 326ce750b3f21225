/*
 * Tells a client to open the gender selection screen. It carries nothing; the client opens the
 * screen through ClientPayloadHandler.
 */
package physiology.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import physiology.client.ClientPayloadHandler;

public class PacketOpenGenderScreen {

    public static void encode(PacketOpenGenderScreen msg, FriendlyByteBuf buf) {
    }

    public static PacketOpenGenderScreen decode(FriendlyByteBuf buf) {
        return new PacketOpenGenderScreen();
    }

    public static void handle(PacketOpenGenderScreen msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            if (!context.getDirection().getReceptionSide().isServer()) {
                ClientPayloadHandler.openGenderScreen();
            }
        });
        context.setPacketHandled(true);
    }
}

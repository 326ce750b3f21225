/*
 * Creates the mod's single network channel and registers its six packet types, each with encode,
 * decode and handle functions. Client and server accept each other only when both report the same
 * PROTOCOL_VERSION, so the string must change whenever a packet's wire format changes.
 */
package physiology.network;

import java.util.Optional;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import physiology.Physiology;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "3";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            Physiology.prefix("main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Message ids come from registration order, so both sides must call register once and in the
     * same sequence.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(id++, PacketSyncGender.class, PacketSyncGender::encode, PacketSyncGender::decode, PacketSyncGender::handle);
        // Stats sync is restricted to the server-to-client direction; the other packets are
        // registered without a direction.
        CHANNEL.registerMessage(id++, PacketSyncStats.class, PacketSyncStats::encode, PacketSyncStats::decode, PacketSyncStats::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, PacketUrinate.class, PacketUrinate::encode, PacketUrinate::decode, PacketUrinate::handle);
        CHANNEL.registerMessage(id++, PacketDefecate.class, PacketDefecate::encode, PacketDefecate::decode, PacketDefecate::handle);
        CHANNEL.registerMessage(id++, PacketOpenGenderScreen.class, PacketOpenGenderScreen::encode, PacketOpenGenderScreen::decode, PacketOpenGenderScreen::handle);
        CHANNEL.registerMessage(id++, PacketUpdateConfig.class, PacketUpdateConfig::encode, PacketUpdateConfig::decode, PacketUpdateConfig::handle);
    }
}

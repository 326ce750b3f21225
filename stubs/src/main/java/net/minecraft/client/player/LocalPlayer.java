// Stand-in for net.minecraft.client.player.LocalPlayer: the client's own player.
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, UUID uuid, String name) {
        super(level, name);
        m_20084_(uuid);
    }
}

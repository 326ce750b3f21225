// Stand-in for net.minecraft.client.multiplayer.ClientLevel: the client's own copy of a dimension (isClientSide true).
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, long seed) { super(dimension, true, seed); }
}

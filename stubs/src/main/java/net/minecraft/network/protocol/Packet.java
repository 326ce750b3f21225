// Stand-in for net.minecraft.network.protocol.Packet: a game packet type (not sent over a wire here).
package net.minecraft.network.protocol;

public interface Packet<T> {}

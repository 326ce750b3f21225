// Stand-in for net.minecraftforge.network.PacketDistributor: chooses the players a server packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> () -> List.of(p.get()));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> () -> List.copyOf(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()));
    private final Function<Supplier<T>, Supplier<List<ServerPlayer>>> targets;

    private PacketDistributor(Function<Supplier<T>, Supplier<List<ServerPlayer>>> targets) { this.targets = targets; }
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(targets.apply(input)); }
    public PacketTarget noArg() { return new PacketTarget(targets.apply(() -> null)); }

    public record PacketTarget(Supplier<List<ServerPlayer>> players) {}
}

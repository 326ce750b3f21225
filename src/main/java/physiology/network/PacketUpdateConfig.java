/*
 * Moves a full set of eleven config values between client and server. A client sends proposed
 * values; the server applies them only when the sender passes the level-2 permission check and
 * every numeric value is in range, saves the config file, and rebroadcasts the same packet to
 * every client, which apply and save it as well. A rejected request is answered with fromServer's
 * current values sent to the sender alone, bringing that client back in line with the server.
 * Which branch runs depends on the context's reception side, not on any field in the packet.
 */
package physiology.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import physiology.Physiology;
import physiology.config.PhysiologyConfig;

public class PacketUpdateConfig {
    /**
     * Field order here, in the constructor, in encode and in decode must stay identical, since
     * values are read back purely by position.
     */
    private final double urineDrainRate;
    private final int urineFillIntervalSeconds;
    private final double stoolDrainRate;
    private final double stoolGainMultiplier;
    private final int forceReduceAmount;
    private final int forceCooldownSeconds;
    private final int animalDigestionTime;
    private final boolean animalPoopEnabled;
    private final boolean genderChangePotionEnabled;
    private final boolean requireContainerForPoop;
    private final boolean poopBlockDisappearEnabled;

    public PacketUpdateConfig(double urineDrainRate, int urineFillIntervalSeconds, double stoolDrainRate,
                              double stoolGainMultiplier, int forceReduceAmount, int forceCooldownSeconds,
                              int animalDigestionTime, boolean animalPoopEnabled, boolean genderChangePotionEnabled,
                              boolean requireContainerForPoop, boolean poopBlockDisappearEnabled) {
        this.urineDrainRate = urineDrainRate;
        this.urineFillIntervalSeconds = urineFillIntervalSeconds;
        this.stoolDrainRate = stoolDrainRate;
        this.stoolGainMultiplier = stoolGainMultiplier;
        this.forceReduceAmount = forceReduceAmount;
        this.forceCooldownSeconds = forceCooldownSeconds;
        this.animalDigestionTime = animalDigestionTime;
        this.animalPoopEnabled = animalPoopEnabled;
        this.genderChangePotionEnabled = genderChangePotionEnabled;
        this.requireContainerForPoop = requireContainerForPoop;
        this.poopBlockDisappearEnabled = poopBlockDisappearEnabled;
    }

    public static void encode(PacketUpdateConfig msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.urineDrainRate);
        // Integers are written with buf.m_130130_, which decode pairs with buf.m_130242_; mixing
        // these with the plain write and read calls would shift every later field.
        buf.m_130130_(msg.urineFillIntervalSeconds);
        buf.writeDouble(msg.stoolDrainRate);
        buf.writeDouble(msg.stoolGainMultiplier);
        buf.m_130130_(msg.forceReduceAmount);
        buf.m_130130_(msg.forceCooldownSeconds);
        buf.m_130130_(msg.animalDigestionTime);
        buf.writeBoolean(msg.animalPoopEnabled);
        buf.writeBoolean(msg.genderChangePotionEnabled);
        buf.writeBoolean(msg.requireContainerForPoop);
        buf.writeBoolean(msg.poopBlockDisappearEnabled);
    }

    public static PacketUpdateConfig decode(FriendlyByteBuf buf) {
        return new PacketUpdateConfig(
                buf.readDouble(),
                buf.m_130242_(),
                buf.readDouble(),
                buf.readDouble(),
                buf.m_130242_(),
                buf.m_130242_(),
                buf.m_130242_(),
                buf.readBoolean(),
                buf.readBoolean(),
                buf.readBoolean(),
                buf.readBoolean()
        );
    }

    public static void handle(PacketUpdateConfig msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            if (context.getDirection().getReceptionSide().isServer()) {
                ServerPlayer player = context.getSender();
                // A server-side packet without a sender cannot be checked for permission, so it is
                // ignored.
                if (player == null) return;

                // 检查 OP 权限与数值范围
                if (!player.m_20310_(2) || !msg.isValid()) {
                    // Instead of a silent drop, the sender receives the current values so its copy
                    // of the settings is reset to the server's.
                    NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), PacketUpdateConfig.fromServer());
                    return;
                }

                // 应用配置
                msg.apply();
                // Values are set in memory before saving, so a failed save still leaves the new
                // settings active; the broadcast that follows also reaches the sender.
                save();

                // 同步给所有客户端
                NetworkHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), msg);
            } else {
                // 客户端接收服务器同步，直接应用
                msg.apply();
                // Clients apply without any range check and also write the values to their own
                // config file.
                save();
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * Snapshot of the live values in PhysiologyConfig.COMMON, in constructor order; used to answer
     * rejected requests.
     */
    public static PacketUpdateConfig fromServer() {
        PhysiologyConfig.Common c = PhysiologyConfig.COMMON;
        return new PacketUpdateConfig(
                c.urineDrainRate.get(),
                c.urineFillIntervalSeconds.get(),
                c.stoolDrainRate.get(),
                c.stoolGainMultiplier.get(),
                c.forceReduceAmount.get(),
                c.forceCooldownSeconds.get(),
                c.animalDigestionTime.get(),
                c.animalPoopEnabled.get(),
                c.genderChangePotionEnabled.get(),
                c.requireContainerForPoop.get(),
                c.poopBlockDisappearEnabled.get()
        );
    }

    private void apply() {
        PhysiologyConfig.Common c = PhysiologyConfig.COMMON;
        c.urineDrainRate.set(urineDrainRate);
        c.urineFillIntervalSeconds.set(urineFillIntervalSeconds);
        c.stoolDrainRate.set(stoolDrainRate);
        c.stoolGainMultiplier.set(stoolGainMultiplier);
        c.forceReduceAmount.set(forceReduceAmount);
        c.forceCooldownSeconds.set(forceCooldownSeconds);
        c.animalDigestionTime.set(animalDigestionTime);
        c.animalPoopEnabled.set(animalPoopEnabled);
        c.genderChangePotionEnabled.set(genderChangePotionEnabled);
        c.requireContainerForPoop.set(requireContainerForPoop);
        c.poopBlockDisappearEnabled.set(poopBlockDisappearEnabled);
    }

    /**
     * Only the numeric fields are range-checked, with inclusive bounds; the four booleans always
     * pass. For example, urineFillIntervalSeconds of 4 or 301 rejects the whole packet, while 5
     * and 300 are accepted.
     */
    private boolean isValid() {
        return urineDrainRate >= 0.5 && urineDrainRate <= 10.0
                && urineFillIntervalSeconds >= 5 && urineFillIntervalSeconds <= 300
                && stoolDrainRate >= 0.5 && stoolDrainRate <= 10.0
                && stoolGainMultiplier >= 0.0 && stoolGainMultiplier <= 5.0
                && forceReduceAmount >= 1 && forceReduceAmount <= 50
                && forceCooldownSeconds >= 1 && forceCooldownSeconds <= 30
                && animalDigestionTime >= 10 && animalDigestionTime <= 3600;
    }

    /**
     * Any exception from writing the config is logged and swallowed so the rest of the handler
     * still runs.
     */
    private static void save() {
        try {
            PhysiologyConfig.COMMON_SPEC.save();
        } catch (Exception e) {
            Physiology.LOGGER.error("保存生理模组配置失败", e);
        }
    }
}

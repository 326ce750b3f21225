/*
 * Registers the /physiology command tree with Brigadier and implements its four branches: switch,
 * set, query and call gui. Each branch has a form that acts on the source's own player and a form
 * with an explicit target, and both forms go to the same private handler. Handlers write through
 * ModEvents and then send the changed gender or stats to the target's client with the sync
 * packets. Each handler returns 1 on success, or 0 after sending an error message.
 */
package physiology.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import physiology.Physiology;
import physiology.capability.Gender;
import physiology.event.ModEvents;
import physiology.network.PacketSyncGender;
import physiology.network.PacketSyncStats;

public class PhysiologyCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The switch, set and call branches each carry a requires check with level 2; query has no
        // such check, so any source may run it.
        dispatcher.register(Commands.m_82127_("physiology")
                .then(Commands.m_82127_("switch")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("gender", StringArgumentType.word())
                                .suggests((ctx, builder) -> {
                                    builder.suggest("male");
                                    builder.suggest("female");
                                    return builder.buildFuture();
                                })
                                .executes(ctx -> switchGender(ctx, StringArgumentType.getString(ctx, "gender"), ctx.getSource().m_81375_()))
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .executes(ctx -> switchGender(ctx, StringArgumentType.getString(ctx, "gender"), EntityArgument.m_91474_(ctx, "target")))
                                )
                        )
                )
                .then(Commands.m_82127_("set")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("type", StringArgumentType.word())
                                .suggests((ctx, builder) -> {
                                    builder.suggest("poop");
                                    builder.suggest("pee");
                                    return builder.buildFuture();
                                })
                                .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0f, 50f))
                                        .executes(ctx -> setStat(ctx, 
                                                StringArgumentType.getString(ctx, "type"),
                                                FloatArgumentType.getFloat(ctx, "value"),
                                                ctx.getSource().m_81375_()))
                                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                                .executes(ctx -> setStat(ctx,
                                                        StringArgumentType.getString(ctx, "type"),
                                                        FloatArgumentType.getFloat(ctx, "value"),
                                                        EntityArgument.m_91474_(ctx, "target")))
                                        )
                                )
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0f, 50f))
                                                .executes(ctx -> setStat(ctx,
                                                        StringArgumentType.getString(ctx, "type"),
                                                        FloatArgumentType.getFloat(ctx, "value"),
                                                        EntityArgument.m_91474_(ctx, "target")))
                                        )
                                )
                        )
                )
                .then(Commands.m_82127_("query")
                        .executes(ctx -> queryPlayer(ctx, ctx.getSource().m_81375_()))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(ctx -> queryPlayer(ctx, EntityArgument.m_91474_(ctx, "target")))
                        )
                )
                .then(Commands.m_82127_("call")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("gui")
                                .executes(ctx -> openGenderGui(ctx, ctx.getSource().m_81375_()))
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .executes(ctx -> openGenderGui(ctx, EntityArgument.m_91474_(ctx, "target")))
                                )
                        )
                )
        );
    }

    /**
     * Matching ignores case, so "MALE" or "Female" are accepted; any other word sends the
     * invalid_gender message and changes nothing. The gender is stored before the packet is sent,
     * so the client receives the new value.
     */
    private static int switchGender(CommandContext<CommandSourceStack> ctx, String genderStr, ServerPlayer target) {
        Gender newGender;
        if ("male".equalsIgnoreCase(genderStr)) {
            newGender = Gender.MALE;
        } else if ("female".equalsIgnoreCase(genderStr)) {
            newGender = Gender.FEMALE;
        } else {
            ctx.getSource().m_81352_(Component.m_237115_("command.physiology.invalid_gender"));
            return 0;
        }

        ModEvents.setGender(target, newGender);
        PacketSyncGender.sendToClient(target, newGender);

        String genderDisplay = newGender == Gender.MALE ? "command.physiology.male" : "command.physiology.female";
        // The gender name is passed as a translation key rather than the enum name, so the message
        // can be shown in the player's language.
        ctx.getSource().m_288197_(() -> Component.m_237110_("command.physiology.gender_set", target.m_7755_().getString(), Component.m_237115_(genderDisplay)), true);

        Physiology.LOGGER.info("OP {} changed {}'s gender to {}", ctx.getSource().m_81368_(), target.m_7755_().getString(), newGender);
        return 1;
    }

    /**
     * floatArg already limits the value to 0..50 when the command is parsed; this check repeats
     * that range and also rejects NaN before anything is stored.
     */
    private static int setStat(CommandContext<CommandSourceStack> ctx, String type, float value, ServerPlayer target) {
        if (Float.isNaN(value) || value < 0f || value > 50f) {
            ctx.getSource().m_81352_(Component.m_237115_("command.physiology.value_range"));
            return 0;
        }

        // Only the named stat changes; the other one keeps its current value.
        if ("poop".equalsIgnoreCase(type)) {
            ModEvents.setStool(target, value);
            ctx.getSource().m_288197_(() -> Component.m_237110_("command.physiology.stool_set", target.m_7755_().getString(), value), true);
            Physiology.LOGGER.info("OP {} set {}'s stool to {}", ctx.getSource().m_81368_(), target.m_7755_().getString(), value);
        } else if ("pee".equalsIgnoreCase(type)) {
            ModEvents.setUrine(target, value);
            ctx.getSource().m_288197_(() -> Component.m_237110_("command.physiology.urine_set", target.m_7755_().getString(), value), true);
            Physiology.LOGGER.info("OP {} set {}'s urine to {}", ctx.getSource().m_81368_(), target.m_7755_().getString(), value);
        } else {
            ctx.getSource().m_81352_(Component.m_237115_("command.physiology.invalid_type"));
            return 0;
        }

        // Both current values are synced after either one changes, because the packet carries
        // urine and stool together. An invalid type returns earlier and sends nothing.
        PacketSyncStats.syncToClient(target, ModEvents.getUrine(target), ModEvents.getStool(target));

        return 1;
    }

    /**
     * Read-only: it reports the gender, urine and stool of any Player and syncs nothing. A gender
     * that is neither MALE nor FEMALE, such as NONE, is shown with the none key.
     */
    private static int queryPlayer(CommandContext<CommandSourceStack> ctx, Player target) {
        Gender gender = ModEvents.getGender(target);
        float urine = ModEvents.getUrine(target);
        float stool = ModEvents.getStool(target);

        String genderKey = gender == Gender.MALE ? "command.physiology.male" : 
                          gender == Gender.FEMALE ? "command.physiology.female" : "command.physiology.none";
        ctx.getSource().m_288197_(() -> Component.m_237110_("command.physiology.query_result",
                target.m_7755_().getString(),
                Component.m_237115_(genderKey),
                urine,
                stool), false);
        return 1;
    }

    /**
     * Resets the target's gender to NONE on the server and sends NONE to their client; that is the
     * only state change it makes. Unlike switchGender, it sends no success message to the source,
     * only a log line.
     */
    private static int openGenderGui(CommandContext<CommandSourceStack> ctx, ServerPlayer target) {
        ModEvents.setGender(target, Gender.NONE);
        PacketSyncGender.sendToClient(target, Gender.NONE);
        Physiology.LOGGER.info("OP {} opened gender selection GUI for {}", ctx.getSource().m_81368_(), target.m_7755_().getString());
        return 1;
    }
}

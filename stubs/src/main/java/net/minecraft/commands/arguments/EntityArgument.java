// Stand-in for net.minecraft.commands.arguments.EntityArgument: a single player argument (name, @s, @p or @r), resolved when read.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }
    @Override public String parse(String token) { return token; }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        String sel = ctx.getArgument(name, String.class);
        CommandSourceStack src = ctx.getSource();
        List<ServerPlayer> players = src.m_81377_().m_6846_().m_11314_();
        ServerPlayer found = switch (sel) {
            case "@s" -> src.m_230896_();
            // Here @p is the source player, or else the first listed player; Minecraft picks the
            // player nearest the source position.
            case "@p" -> src.m_230896_() != null ? src.m_230896_() : players.isEmpty() ? null : players.get(0);
            case "@r" -> players.isEmpty() ? null : players.get(src.m_81377_().m_129783_().f_46441_.m_188503_(players.size()));
            default -> src.m_81377_().m_6846_().m_11255_(sel);
        };
        if (found == null) throw new CommandSyntaxException(Component.m_237115_("argument.entity.notfound.player"));
        return found;
    }
}

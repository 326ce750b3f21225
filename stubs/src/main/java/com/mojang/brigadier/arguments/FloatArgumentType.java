// Stand-in for com.mojang.brigadier.arguments.FloatArgumentType: a float argument within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float min, max;

    private FloatArgumentType(float min, float max) { this.min = min; this.max = max; }
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }
    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }

    @Override public Float parse(String token) throws CommandSyntaxException {
        float v;
        // Float.parseFloat also accepts forms such as 1e3, 5f or NaN, which Brigadier's float
        // parsing does not accept.
        try { v = Float.parseFloat(token); } catch (NumberFormatException e) { throw new CommandSyntaxException(Component.m_237110_("parsing.float.invalid", token)); }
        if (v < min) throw new CommandSyntaxException(Component.m_237113_("Float must not be less than " + min + ", found " + v));
        if (v > max) throw new CommandSyntaxException(Component.m_237113_("Float must not be more than " + max + ", found " + v));
        return v;
    }
}

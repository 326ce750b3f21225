// Stand-in for com.mojang.brigadier.CommandDispatcher: registers command trees and runs space-separated input through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();
    private CommandSyntaxException error;
    private int errorAt;

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> ctx = new CommandContext<>(source);
        error = null;
        errorAt = -1;
        // Input is split on whitespace here, unlike Brigadier, which reads it with a StringReader
        // so that quoted or greedy string arguments may contain spaces.
        Command<S> cmd = walk(roots, input.trim().split("\\s+"), 0, ctx);
        if (cmd == null) throw error != null ? error : new CommandSyntaxException(() -> "Unknown or incomplete command: " + input);
        return cmd.run(ctx);
    }

    private Command<S> walk(List<ArgumentBuilder<S, ?>> nodes, String[] tokens, int i, CommandContext<S> ctx) {
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.getRequirement().test(ctx.getSource())) continue;
            try {
                ctx.putArgument(node.getName(), node.parse(tokens[i]));
            } catch (CommandSyntaxException e) {
                if (!(node instanceof LiteralArgumentBuilder) && i >= errorAt) { error = e; errorAt = i; }
                continue;
            }
            Command<S> found = i == tokens.length - 1 ? node.getCommand() : walk(node.getArguments(), tokens, i + 1, ctx);
            if (found != null) return found;
        }
        return null;
    }
}

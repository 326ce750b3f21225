// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException: a command that cannot be parsed or run, with its message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(Message message) { super(message.getString(), null, false, false); }
}

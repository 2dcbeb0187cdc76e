// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a command that cannot be parsed or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }
}

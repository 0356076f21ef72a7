// Stands in for Brigadier's word argument.
package com.mojang.brigadier.arguments;

import java.util.Map;

public class StringArgumentType {
    public static StringArgumentType word() { return new StringArgumentType(); }

    /**
     * Reads a plain map, not a CommandContext.
     */
    public static String getString(Map<String, String> arguments, String name) { return arguments.get(name); }
}

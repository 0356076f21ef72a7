// Stands in for Brigadier's command nodes, literal or argument.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public class ArgumentBuilder {
    public final String name;
    public final boolean argument;
    public final List<ArgumentBuilder> children = new ArrayList<>();
    public ToIntFunction<Map<String, String>> command;

    public ArgumentBuilder(String name, boolean argument) {
        this.name = name;
        this.argument = argument;
    }

    public ArgumentBuilder then(ArgumentBuilder child) {
        children.add(child);
        return this;
    }

    /**
     * Takes a function of the argument map, not Brigadier's CommandContext.
     */
    public ArgumentBuilder executes(ToIntFunction<Map<String, String>> command) {
        this.command = command;
        return this;
    }
}

// Stands in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher extends ArgumentBuilder {
    public CommandDispatcher() { super(null, false); }

    public void register(ArgumentBuilder command) { then(command); }

    /**
     * Throws IllegalArgumentException and takes no command source, unlike Brigadier's
     * CommandSyntaxException.
     */
    public int execute(String input) {
        ArgumentBuilder node = this;
        Map<String, String> arguments = new HashMap<>();
        for (String word : input.split(" ")) {
            node = node.children.stream().filter(child -> child.argument || child.name.equals(word)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown or extra word: " + word));
            if (node.argument) {
                arguments.put(node.name, word);
            }
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        return node.command.applyAsInt(arguments);
    }
}

/*
 * Client-side handling that, while a toggle is on, turns ordinary chat messages into a command
 * built from a stored prefix plus the message text. At start-up the prefix is loaded from a config
 * text file, and then three hooks are registered. The key handler flips the shared static toggle
 * at the end of each client tick, the setprefix command replaces and saves the prefix, and the
 * chat-send hook cancels plain messages and queues the prefixed command instead. The prefix is
 * kept ending in one space so concatenation separates it from the message.
 */
package me.drabelor.chatprefix;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class ChatPrefix implements ClientModInitializer {

    /**
     * Written by the tick handler and read by the chat hook; it starts off on every launch because
     * only the prefix is saved.
     */
    private static boolean teamChatEnabled = false;
    private static class_304 toggleKey;
    /**
     * Default used when no config file exists or reading it fails; it already includes the
     * trailing space.
     */
    private static String currentPrefix = "/tc ";
    private static final Path configFilePath = Path.of("config", "chatprefix-config.txt");

    @Override
    public void onInitializeClient() {
        // Runs before the hooks are registered, so the first sent message already uses the saved
        // prefix.
        loadPrefix();

        // Register keybinding (Fabric API), default key K (GLFW key code 75)
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.chatprefix.toggle",
                class_3675.class_307.field_1668,
                75,
                "category.chatprefix"
        ));

        // Register client command
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(
                    ClientCommandManager.literal("setprefix")
                            .then(ClientCommandManager.argument("prefix", StringArgumentType.word())
                                    .executes(ctx -> {
                                        // word() accepts a single token without spaces, so a
                                        // prefix like "/pc" is stored as "/pc ".
                                        String prefix = StringArgumentType.getString(ctx, "prefix");
                                        currentPrefix = prefix + " ";
                                        // Saved with its trailing space; loadPrefix trims it and
                                        // adds it back.
                                        savePrefix(currentPrefix);

                                        // Display feedback
                                        class_310.method_1551().field_1724.method_7353(
                                                class_2561.method_43470("\u00a7aPrefix set to: " + currentPrefix), false
                                        );
                                        return 1;
                                    })
                            )
            );
        });

        // Toggle team chat via keybind
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops so several presses in one tick each flip the toggle, meaning an even number of
            // presses leaves it unchanged.
            while (toggleKey.method_1436()) {
                teamChatEnabled = !teamChatEnabled;

                // Show enabled/disabled message
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(
                            class_2561.method_43470("Team Chat Prefix " + (teamChatEnabled ? "Enabled" : "Disabled")),
                            false
                    );
                }
            }
        });

        // Hook into outgoing chat messages (Fabric API)
        ClientSendMessageEvents.ALLOW_CHAT.register(new ClientSendMessageEvents.AllowChat() {
            @Override
            public boolean allowSendChatMessage(String message) {
                // Messages already starting with a slash pass through unprefixed even while the
                // toggle is on.
                if (teamChatEnabled && !message.startsWith("/")) {
                    // trim drops surrounding whitespace, so prefix "/tc " with message "hi " gives
                    // "/tc hi".
                    String fullCommand = (currentPrefix + message).trim();

                    // Send the prefixed command on the client thread, without the slash it's typed with
                    class_310.method_1551().execute(() -> {
                        // The player is checked again because it may be gone by the time the
                        // queued task runs.
                        if (class_310.method_1551().field_1724 != null) {
                            // The leading slash is stripped before the call, so "/tc hi" is sent
                            // as "tc hi"; a prefix without a slash is passed unchanged.
                            class_310.method_1551().field_1724.field_3944.method_45730(fullCommand.replaceFirst("^/", ""));
                        }
                    });

                    // Returning false cancels the original message; the text goes out only as the
                    // prefixed command queued above.
                    return false;
                }

                return true; // Allow normal messages to go through
            }
        });
    }

    private static void savePrefix(String prefix) {
        try {
            Files.createDirectories(configFilePath.getParent());
            // CREATE with TRUNCATE_EXISTING overwrites any earlier prefix rather than appending to
            // it.
            Files.writeString(configFilePath, prefix, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            // The failure is only logged, and the new prefix still stays in memory for this
            // session.
            System.err.println("Failed to save prefix: " + e.getMessage());
        }
    }

    private static void loadPrefix() {
        try {
            // Without the file the default prefix is kept.
            if (Files.exists(configFilePath)) {
                // Restore the separating space that trim() removes
                currentPrefix = Files.readString(configFilePath).trim() + " ";
            }
        } catch (IOException e) {
            // A read failure also leaves currentPrefix at its default.
            System.err.println("Failed to load prefix: " + e.getMessage());
        }
    }
}

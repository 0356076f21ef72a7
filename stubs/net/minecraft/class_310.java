// Stands in for the game client; main loads and drives the mod as the game and Fabric would.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;

public class class_310 {
    private static final class_310 CLIENT = new class_310();
    /**
     * Always present here, whereas the game's player is null outside a world.
     */
    public final Player field_1724 = new Player();

    public static class_310 method_1551() { return CLIENT; }

    // Tasks come from the client thread here, so they run at once.
    public void execute(Runnable task) { task.run(); }

    public static class Player {
        public final Connection field_3944 = new Connection();

        /**
         * Prints to standard output and ignores the overlay flag, which in the game shows the text
         * on the action bar.
         */
        public void method_7353(class_2561 text, boolean overlay) { System.out.println("[chat] " + text.text()); }
    }

    public static class Connection {
        // The command comes without its slash, as the server takes it; shown here as typed.
        public void method_45730(String command) { System.out.println("[sent command] /" + command); }
    }

    public static void main(String[] args) throws Exception {
        String modJson = new String(class_310.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        String entrypoint = modJson.split("\"client\"")[1].split("\"")[1];
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        CommandDispatcher dispatcher = new CommandDispatcher();
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            if (line.equals("<K>")) {
                KeyBindingHelper.BINDINGS.forEach(key -> key.press(75));
            } else if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1));
                } catch (IllegalArgumentException e) {
                    CLIENT.field_1724.method_7353(class_2561.method_43470(e.getMessage()), false);
                }
            } else if (ClientSendMessageEvents.ALLOW_CHAT.stream().allMatch(listener -> listener.allowSendChatMessage(line))) {
                System.out.println("[sent chat] " + line);
            }
            // One tick runs after each input line instead of on the game's timer.
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(CLIENT));
        }
    }
}

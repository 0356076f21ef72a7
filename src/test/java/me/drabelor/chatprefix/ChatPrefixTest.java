/*
 * Runs the client's main class in a new JVM for each scenario, writes typed lines and "<K>" key
 * presses to its standard input, and compares all it prints with the expected chat and sent lines.
 * Each test gets its own empty temporary folder as working directory, so no saved prefix exists at
 * start.
 */
package me.drabelor.chatprefix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatPrefixTest {
    private static final String ON = "[chat] Team Chat Prefix Enabled\n";

    @TempDir
    Path gameFolder;

    // The stand-in game as the README starts it, in a process of its own so the mod starts fresh.
    private String play(String input) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.minecraft.class_310").directory(gameFolder.toFile()).start();
        game.getOutputStream().write(input.getBytes());
        // Closing standard input ends the client's input loop, so the process exits and
        // readAllBytes returns everything it printed.
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes());
    }

    @Test
    void keyTogglesTeamChatAndMessagesGoOutAsTheyAreWhileOff() throws Exception {
        assertEquals("[sent chat] a\n" + ON + "[chat] Team Chat Prefix Disabled\n[sent chat] b\n",
                play("a\n<K>\n<K>\nb\n"));
    }

    @Test
    void whileOnMessagesGoOutAsOneCommandBehindThePrefix() throws Exception {
        // An empty line still goes out, as the bare prefix "/tc".
        assertEquals(ON + "[sent command] /tc a b\n[sent command] /tc\n", play("<K>\na b\n\n"));
    }

    @Test
    void setPrefixChangesConfirmsAndSavesItButNotWithoutOne() throws Exception {
        // The bare /setprefix fails as incomplete and changes nothing, so "a" still goes out
        // behind the default "/tc"; the saved file holds "/gc " with its trailing space.
        assertEquals("[chat] Incomplete command: setprefix\n" + ON + "[sent command] /tc a\n"
                + "[chat] \u00a7aPrefix set to: /gc \n[sent command] /gc b\n", play("/setprefix\n<K>\na\n/setprefix /gc\nb\n"));
        assertEquals("/gc ", Files.readString(gameFolder.resolve("config/chatprefix-config.txt")));
    }

    @Test
    void savedPrefixIsTheNextRunsAndAShorterOneReplacesALongerWhole() throws Exception {
        // Two runs share one folder, so the second reads the file the first wrote.
        play("/setprefix /longer\n/setprefix /gc\n");
        assertEquals(ON + "[sent command] /gc a\n", play("<K>\na\n"));
    }
}

/*
 * Drives the PluginHUB command end to end through the server stubs, using a temporary plugins
 * folder and a sender that records every message. Each call to command() loads and enables a new
 * plugin instance, so a config file edited between calls is read afresh by the next call. run()
 * clears the recorded messages, executes the command, requires a true result and returns what the
 * sender received.
 */
package de.jalratia.pluginhub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

class PluginHUBTest {
    /**
     * JUnit gives each test its own empty folder, so every test starts without a config.yml and
     * the first enable writes the default one.
     */
    @TempDir
    File plugins;
    private final List<String> messages = new ArrayList<>();
    private boolean permitted = true;
    private final CommandSender sender = new CommandSender() {
        public void sendMessage(String message) {
            messages.add(message);
        }

        // Only the exact name "pluginhub.use" passes, and only while permitted is true.
        public boolean hasPermission(String permission) {
            return permitted && permission.equals("pluginhub.use");
        }
    };

    private PluginCommand command() throws Exception {
        return Console.load(plugins).getCommand("pluginhub");
    }

    private List<String> run(String... args) throws Exception {
        messages.clear();
        assertTrue(command().execute(sender, "pluginhub", args));
        return messages;
    }

    private Path config() {
        return plugins.toPath().resolve("PluginHUB/config.yml");
    }

    @Test
    void enablingWritesConfigOnlyWhenMissing() throws Exception {
        command();
        assertTrue(Files.readString(config()).contains("gradient: false"));
        // Overwriting the file proves that the second enable leaves an existing config as it is.
        Files.writeString(config(), "# mine\n");
        command();
        assertEquals("# mine\n", Files.readString(config()));
    }

    @Test
    void prefixFollowsGradientSetting() throws Exception {
        assertTrue(run("dc").get(0).contains("[" + ChatColor.of("#19E87B") + "PluginHUB"));
        // This is written after the first run, and the next run enables a new instance that reads
        // it.
        Files.writeString(config(), "prefix:\n  gradient: true\n");
        String gradient = run("dc").get(0);
        assertTrue(gradient.startsWith(ChatColor.of("#1AE87B").toString()));
        assertFalse(gradient.contains("["));
        assertTrue(ChatColor.stripColor(gradient).startsWith("PluginHUB Discord: "));
    }

    @Test
    void noArgsListsSubcommands() throws Exception {
        assertTrue(run().get(0).endsWith("discord, janedoe, johndoe, youtube, instagram, tiktok, paypal, website"));
    }

    @Test
    void subcommandsAnswerByAliasAndCase() throws Exception {
        assertTrue(run("YT").get(0).endsWith("https://www.youtube.com/@examplechannel"));
        assertEquals(3, run("janedoe").size());
        assertTrue(run("nope").get(0).endsWith("Unknown subcommand."));
    }

    @Test
    void senderWithoutPermissionGetsNoReply() throws Exception {
        permitted = false;
        // run still requires execute to return true, so a denied sender gets silence rather than a
        // false result.
        assertTrue(run("discord").isEmpty());
    }

    @Test
    void tabCompletesFirstArgumentOnly() throws Exception {
        PluginCommand command = command();
        assertEquals(List.of("youtube", "yt"), command.tabComplete(sender, "pluginhub", new String[] {"Y"}));
        // Once a second argument is present, the completer returns null rather than an empty list.
        assertNull(command.tabComplete(sender, "pluginhub", new String[] {"discord", ""}));
    }
}

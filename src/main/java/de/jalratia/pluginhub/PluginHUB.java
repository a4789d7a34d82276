/*
 * A Bukkit plugin that answers one command by printing fixed link messages, each behind a colored
 * tag. On enable it saves the default config, registers itself as tab completer and builds that
 * tag once from the prefix.gradient setting. Every reply then reuses the stored tag through msg.
 * onCommand picks replies by a switch on the lowercased first argument, and onTabComplete suggests
 * the same subcommand names filtered by what was typed.
 */
package de.jalratia.pluginhub;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginHUB extends JavaPlugin implements TabCompleter {
    /**
     * Set only by updatePrefix during onEnable and prepended to every reply by msg, so it is null
     * until the plugin is enabled.
     */
    private String prefix;

    @Override
    public void onEnable() {
        // Copies the bundled config.yml into the data folder only when none exists there yet, so
        // prefix.gradient can be read below.
        saveDefaultConfig();
        // The command must be declared in plugin.yml, otherwise getCommand returns null and
        // enabling fails here.
        getCommand("pluginhub").setTabCompleter(this);
        // Prefix direkt beim Start berechnen
        updatePrefix();
    }

    // Holt die Config-Einstellung und baut den Prefix einmalig zusammen
    private void updatePrefix() {
        // A missing key reads as false, which selects the bracketed form.
        boolean gradient = getConfig().getBoolean("prefix.gradient");

        if (gradient) {
            // Farbverlauf
            String p1 = net.md_5.bungee.api.ChatColor.of("#1AE87B") + "P";
            String p2 = String.valueOf(net.md_5.bungee.api.ChatColor.of("#05192F"));
            String p3 = net.md_5.bungee.api.ChatColor.of("#0F2740") + "lugin";
            String p4 = net.md_5.bungee.api.ChatColor.of("#1A5163") + "H";
            String p5 = net.md_5.bungee.api.ChatColor.of("#236A79") + "U";
            String p6 = net.md_5.bungee.api.ChatColor.of("#246979") + "B";
            // The last piece colors the space that separates the tag from the message text.
            String p7 = net.md_5.bungee.api.ChatColor.of("#1AE87B") + " ";

            // The closing RESET keeps message text from inheriting the tag's last color.
            prefix = p1 + p2 + p3 + p4 + p5 + p6 + p7 + net.md_5.bungee.api.ChatColor.RESET;
        } else {
            // Schlichtes Format mit Klammern
            prefix = net.md_5.bungee.api.ChatColor.of("#05192F") + "[" +
                    net.md_5.bungee.api.ChatColor.of("#19E87B") + "PluginHUB" +
                    net.md_5.bungee.api.ChatColor.of("#05192F") + "] " +
                    net.md_5.bungee.api.ChatColor.RESET;
        }
    }

    private void msg(CommandSender s, String text) {
        s.sendMessage(prefix + text);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders without the permission get no reply at all. Returning true still stops Bukkit
        // from printing the plugin.yml usage text.
        if (!sender.hasPermission("pluginhub.use")) return true;
        if (args.length == 0) {
            msg(sender, net.md_5.bungee.api.ChatColor.AQUA +
                    "PluginHUB Commands: discord, janedoe, johndoe, youtube, instagram, tiktok, paypal, website");
            return true;
        }

        // Lowercasing makes matching case-insensitive, so "YT" reaches the "yt" case. Any
        // arguments after the first are ignored.
        String subcommand = args[0].toLowerCase();
        switch (subcommand) {
            // Short aliases fall through to the same reply as the full name.
            case "discord":
            case "dc":
                msg(sender, net.md_5.bungee.api.ChatColor.BLUE + "Discord: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://discord.gg/exampleinvite");
                break;
            // Sends three separate chat lines, each with its own prefix.
            case "janedoe":
                msg(sender, net.md_5.bungee.api.ChatColor.GOLD + "Modrinth: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://modrinth.com/user/janedoe");
                msg(sender, net.md_5.bungee.api.ChatColor.GOLD + "GitHub: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://github.com/janedoe");
                msg(sender, net.md_5.bungee.api.ChatColor.GOLD + "PayPal: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://paypal.me/janedoe");
                break;
            case "johndoe":
                msg(sender, net.md_5.bungee.api.ChatColor.GREEN + "Modrinth: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://modrinth.com/user/johndoe");
                break;
            case "youtube":
            case "yt":
                msg(sender, net.md_5.bungee.api.ChatColor.RED + "YouTube: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://www.youtube.com/@examplechannel");
                break;
            case "instagram":
            case "insta":
                msg(sender, net.md_5.bungee.api.ChatColor.LIGHT_PURPLE + "Instagram: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://www.instagram.com/examplechannel/");
                break;
            case "tiktok":
                msg(sender, net.md_5.bungee.api.ChatColor.DARK_PURPLE + "TikTok: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://www.tiktok.com/@examplechannel");
                break;
            case "paypal":
                msg(sender, net.md_5.bungee.api.ChatColor.GOLD + "Support PluginHUB via PayPal: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://paypal.me/janedoe");
                break;
            case "website":
                msg(sender, net.md_5.bungee.api.ChatColor.AQUA + "Website: " +
                        net.md_5.bungee.api.ChatColor.WHITE + "https://website.example");
                break;
            default:
                msg(sender, net.md_5.bungee.api.ChatColor.RED + "Unknown subcommand.");
        }
        // Always true, so Bukkit never shows the usage text, not even for unknown subcommands.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        // Suggestions are offered only for the first argument.
        if (args.length == 1) {
            // The typed text is lowercased before the startsWith test. For example, "In" becomes
            // "in" and matches "instagram" and "insta".
            return Arrays.asList("discord","dc","janedoe","johndoe","youtube","yt","instagram","insta","tiktok","paypal","website")
                    .stream().filter(s -> s.startsWith(args[0].toLowerCase())).collect(Collectors.toList());
        }
        // Null lets Bukkit fall back to its default completion of online player names.
        return null;
    }
}

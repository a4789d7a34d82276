// Stand-in for the Minecraft server console: loads and enables the plugin through its plugin.yml,
// then runs typed lines as console commands; a line ending in Tab completes instead.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * load reads plugin.yml from the classpath, builds the main class through its no-argument
 * constructor, and gives it a folder named after the plugin along with the command keys before
 * enabling it. Each call returns a new instance.
 */
public class Console implements CommandSender {
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        Map<String, Object> yml = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) yml.getOrDefault("commands", Map.of());
        plugin.init(new File(pluginsFolder, (String) yml.get("name")), commands.keySet());
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(new File("plugins"));
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            boolean complete = line.endsWith("\t");
            String[] words = line.replaceFirst("^/", "").replace("\t", "").split(" ", complete ? -1 : 0);
            PluginCommand command = plugin.getCommand(words[0].toLowerCase());
            String[] rest = Arrays.copyOfRange(words, 1, words.length);
            if (command == null) {
                System.out.println("Unknown command. Type \"/help\" for help.");
            } else if (complete) {
                System.out.println(command.tabComplete(console, words[0], rest));
            } else {
                command.execute(console, words[0], rest);
            }
        }
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}

// Stand-in server's console: loads and enables the plug-in jars, then reads lines from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Console {
	private static final String LINES = "lines: join <name> [op] [permission...] | quit <name> | cmd <name> <command>"
			+ " | console <command> | block <x> <y> <z> <material> | move <name> <x> <y> <z> [yaw pitch] | fall <name>";

	/** Arguments: the plug-in jars (else every jar in plugins/), and --placeholderapi to have PlaceholderAPI present. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		PluginManager pluginManager = server.getPluginManager();
		List<File> jars = new ArrayList<>();
		for (String arg : args) {
			if (arg.equals("--placeholderapi")) {
				pluginManager.addPlugin("PlaceholderAPI");
			} else {
				jars.add(new File(arg));
			}
		}
		File[] found = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars.isEmpty() && found != null) {
			jars.addAll(Arrays.asList(found));
		}
		for (File jar : jars) {
			pluginManager.enablePlugin(pluginManager.loadPlugin(jar));
		}
		System.out.println(LINES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				run(server, line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	private static void run(Server server, String[] words) {
		World world = server.getWorld("world");
		Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
		switch (words[0]) {
		case "join" -> server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
		case "quit" -> server.quit(player);
		case "cmd" -> player.performCommand(rest(words, 2));
		case "console" -> server.dispatchCommand(server.getConsoleSender(), rest(words, 1));
		case "block" -> world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))
				.setType(Material.valueOf(words[4]));
		case "move" -> server.move(player, new Location(world, number(words, 2), number(words, 3), number(words, 4),
				(float) number(words, 5), (float) number(words, 6)));
		case "fall" -> System.out.println(words[1] + (server.fall(player) ? " takes no fall damage" : " takes fall damage"));
		default -> System.out.println(LINES);
		}
	}

	private static String rest(String[] words, int from) {
		return String.join(" ", Arrays.copyOfRange(words, from, words.length)).replaceFirst("^/", "");
	}

	private static double number(String[] words, int index) {
		return index < words.length ? Double.parseDouble(words[index]) : 0;
	}
}

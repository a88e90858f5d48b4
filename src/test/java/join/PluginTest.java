package join;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server in a new folder, loading the plug-in from target/classes through its plugin.yml. */
abstract class PluginTest {
	@TempDir
	File folder;
	Server server;
	main plugin;

	@BeforeEach
	void start() throws Exception {
		start(false);
	}

	/** Starts (or restarts) the server in the same folder. */
	void start(boolean placeholderApi) throws Exception {
		server = new Server(folder);
		if (placeholderApi) {
			server.getPluginManager().addPlugin("PlaceholderAPI");
		}
		plugin = (main) server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugin(plugin);
	}

	void console(String line) {
		server.dispatchCommand(server.getConsoleSender(), line);
	}

	Location at(double x, double y, double z, float yaw) {
		return new Location(server.getWorld("world"), x, y, z, yaw, 0);
	}

	static boolean received(CommandSender sender, String text) {
		return sender.getReceived().stream().anyMatch(line -> line.contains(text));
	}
}

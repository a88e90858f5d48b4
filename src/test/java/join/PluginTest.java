package join;

import java.io.File;

import org.bukkit.Server;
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
		server = new Server(folder);
		plugin = (main) server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugin(plugin);
	}
}

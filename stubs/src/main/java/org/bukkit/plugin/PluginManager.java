// Stand-in for the Bukkit API: loads plug-ins from their plugin.yml and passes events to their handlers.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private record Handler(EventPriority priority, Listener listener, Method method) {
	}

	private final Server server;
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private PluginDescriptionFile loading;

	public PluginManager(Server server) {
		this.server = server;
	}

	/** The description of the plug-in being created, which its constructor takes. */
	public PluginDescriptionFile getLoading() {
		return loading;
	}

	/** A jar or a folder holding plugin.yml and the classes: creates its main class and its commands. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			loading = new PluginDescriptionFile(new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(loading.getMain()).getDeclaredConstructor().newInstance();
		plugins.put(loading.getName(), plugin);
		loading.getCommands().forEach((name, aliases) -> server.addCommand(new PluginCommand(name), aliases));
		return plugin;
	}

	/** Not the API's: puts a plug-in that has only a name on the server, such as PlaceholderAPI. */
	public void addPlugin(String name) {
		loading = new PluginDescriptionFile(Map.of("name", name));
		plugins.put(name, new JavaPlugin() {
		});
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) {
				handlers.add(new Handler(handler.priority(), listener, method));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	/** Runs the handlers of the event's type, by priority; a handler's error goes to the console. */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					server.getConsoleSender().sendMessage("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.listener().getClass().getSimpleName() + ": " + (e.getCause() == null ? e : e.getCause()));
				}
			}
		}
	}
}

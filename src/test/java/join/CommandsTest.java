/*
 * Runs the plugin's commands through the test server that PluginTest starts afresh for each test,
 * with players joined holding named permissions. Each test checks what each sender received,
 * flight flags, the saved config.yml and where players stand. The expected texts assume the
 * default config.yml and messages.yml that enabling writes.
 */
package join;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {
	@Test
	void joinListsTheCommandsToConsoleAndPermittedPlayers() {
		// Eve holds no permission and must receive nothing mentioning /join, not even a usage
		// line.
		Player bob = server.join("Bob", "join"), eve = server.join("Eve");
		console("join");
		bob.performCommand("join");
		eve.performCommand("join");
		assertTrue(received(server.getConsoleSender(), "/join reload"));
		assertTrue(received(bob, "/join reload"));
		assertFalse(received(eve, "/join"));
	}

	@Test
	void helpListsThePlayerAndTheConsoleCommands() {
		Player bob = server.join("Bob", "join.help");
		bob.performCommand("join help");
		console("join help");
		assertTrue(received(bob, "/setlobby"));
		assertTrue(received(server.getConsoleSender(), "/setspawn"));
	}

	@Test
	void versionComesFromPluginYml() {
		Player bob = server.join("Bob", "join.version");
		bob.performCommand("join version");
		console("join version");
		// The §3§l codes come from translating &3&l, and 1.0 is the version in plugin.yml under
		// target/classes.
		assertTrue(received(bob, "The plugin version: \u00A73\u00A7l1.0"));
		assertTrue(received(server.getConsoleSender(), "The plugin version: \u00A73\u00A7l1.0"));
	}

	/**
	 * Bob lacks join.fly, so both fly calls give the no-permission text. Only the reload in
	 * between makes the second one show the edited text, and a later join shows the edited join
	 * message with %player% filled in.
	 */
	@Test
	void reloadReadsBothFilesAgain() throws Exception {
		Player bob = server.join("Bob");
		bob.performCommand("fly");
		edit("config.yml", "EntryMessages.JoinMessage", "Hello %player%");
		edit("messages.yml", "Permission.NotPermission", "Still no");
		console("join reload");
		bob.performCommand("fly");
		assertTrue(received(server.getConsoleSender(), "config.yml and messages.yml reloaded"));
		assertTrue(received(bob, "Still no"));
		assertTrue(received(server.join("Alex"), "Hello Alex"));
	}

	/**
	 * Writes the file on disk only; the plugin keeps its loaded copies until a reload.
	 */
	private void edit(String file, String path, String value) throws Exception {
		File edited = new File(plugin.getDataFolder(), file);
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(edited);
		yaml.set(path, value);
		yaml.save(edited);
	}

	@Test
	void flyTogglesTheOwnFlight() {
		Player bob = server.join("Bob", "join.fly");
		bob.performCommand("fly");
		assertTrue(bob.getAllowFlight());
		bob.performCommand("fly");
		assertFalse(bob.getAllowFlight());
		assertTrue(received(bob, "Flight enabled") && received(bob, "Flight disabled"));
	}

	@Test
	void flyIsRefusedWithoutPermissionAndToTheConsole() {
		Player eve = server.join("Eve");
		eve.performCommand("fly");
		console("fly Eve");
		assertFalse(eve.getAllowFlight());
		assertTrue(received(eve, "You do not have permission"));
		assertTrue(received(server.getConsoleSender(), "Only a player can use this command"));
	}

	/**
	 * Alice holds only join.fly.others yet may toggle Bob; her reply names him in yellow (§e).
	 */
	@Test
	void flyOthersTogglesTheTargetAndTellsBoth() {
		Player alice = server.join("Alice", "join.fly.others"), bob = server.join("Bob");
		alice.performCommand("fly Bob");
		assertTrue(bob.getAllowFlight());
		alice.performCommand("fly Bob");
		assertFalse(bob.getAllowFlight());
		assertTrue(received(bob, "Flight enabled") && received(bob, "Flight disabled"));
		assertTrue(received(alice, "Flight enabled for \u00A7eBob") && received(alice, "Flight disabled for \u00A7eBob"));
	}

	/**
	 * setspawn is accepted like setlobby. getString shows the stored doubles, so y 70 reads 70.0.
	 * The refused calls from Eve and the console leave the lobby as Steve set it.
	 */
	@Test
	void setSpawnStoresTheLobbyInConfigYml() {
		Player steve = server.join("Steve", "join.setlobby"), eve = server.join("Eve");
		server.move(steve, at(10.5, 70, -3, 45));
		steve.performCommand("setspawn");
		eve.performCommand("setlobby");
		console("setlobby");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml"));
		assertEquals("world 10.5 70.0 -3.0 45.0", config.getString("Lobby.world") + " " + config.getString("Lobby.x") + " "
				+ config.getString("Lobby.y") + " " + config.getString("Lobby.z") + " " + config.getString("Lobby.yaw"));
		assertTrue(received(steve, "The lobby is set"));
		assertTrue(received(eve, "You do not have permission"));
		assertTrue(received(server.getConsoleSender(), "Only a player can use this command"));
	}

	@Test
	void spawnTeleportsToTheLobbyOnceSetEvenAfterARestart() throws Exception {
		Player steve = server.join("Steve", "join.lobby", "join.setlobby"), eve = server.join("Eve");
		steve.performCommand("lobby");
		eve.performCommand("lobby");
		console("lobby");
		assertTrue(received(steve, "The lobby is not set"));
		assertTrue(received(eve, "You do not have permission"));
		assertTrue(received(server.getConsoleSender(), "Only a player can use this command"));
		server.move(steve, at(10.5, 70, -3, 45));
		steve.performCommand("setlobby");
		// This is a new server on the same folder, so the lobby can only come from the saved
		// config.yml.
		start(false);
		// With the forced lobby on join switched off, Alex joins at 0 64 0, and only the spawn
		// command, taken like lobby, can move him.
		plugin.getConfig().set("Lobby.ForceJoinLobby", false);
		Player alex = server.join("Alex", "join.lobby");
		alex.performCommand("spawn");
		assertEquals(at(10.5, 70, -3, 45).toString(), alex.getLocation().toString());
		assertTrue(received(alex, "Teleported to the lobby"));
	}
}

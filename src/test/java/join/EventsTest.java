/*
 * Fires joins, quits, moves and falls through the test server and checks the listeners' effects as
 * recorded lines. These cover chat, titles, sounds, velocities, commands, positions and cancelled
 * damage. Settings are changed in memory with plugin.getConfig().set and take effect on the next
 * event.
 */
package join;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class EventsTest extends PluginTest {
	@Test
	void joinAndLeaveMessagesGoToEveryone() {
		Player alice = server.join("Alice"), bob = server.join("Bob");
		// Bob is removed before the quit message goes out, so only Alice can see it.
		server.quit(bob);
		assertTrue(received(bob, "Welcome to the server, \u00A7eBob"));
		assertTrue(received(alice, "Welcome to the server, \u00A7eBob"));
		assertTrue(received(alice, "Goodbye, \u00A7eBob"));
		// The server's own join line must be gone, replaced by the plugin's message.
		assertFalse(received(alice, "Bob joined the game"));
	}

	@Test
	void welcomeLinesUnlessSwitchedOff() {
		assertTrue(received(server.join("Bob"), "Hello \u00A7eBob\u00A7b, have a good time"));
		plugin.getConfig().set("WelcomeMessage.Activated", false);
		assertFalse(received(server.join("Eve"), "Hello"));
	}

	@Test
	void titleAndSubtitleNameThePlayer() {
		plugin.getConfig().set("Title.Title", "Hi %player%");
		assertTrue(server.join("Bob").getReceived().contains("title Hi Bob | subtitle \u00A7eBob"));
	}

	@Test
	void joinSoundToThePlayerAndAdminSoundToAll() {
		Player alice = server.join("Alice", "join.sound");
		assertTrue(received(alice, "sound ENTITY_PLAYER_LEVELUP volume 1.0 pitch 1.0"));
		assertFalse(received(alice, "ENTITY_EXPERIENCE_ORB_PICKUP"));
		// "op" holds every permission in the test server, so Root's join plays the admin sound,
		// which Alice, already online, hears.
		server.join("Root", "op");
		assertTrue(received(alice, "sound ENTITY_EXPERIENCE_ORB_PICKUP"));
	}

	@Test
	void anUnknownSoundIsReportedAndTheJoinGoesOn() {
		// The console report names only NO_SUCH_SOUND, the text before the first semicolon.
		plugin.getConfig().set("Sounds.Player", "NO_SUCH_SOUND;1;1");
		Player bob = server.join("Bob", "join.sound");
		assertTrue(received(server.getConsoleSender(), "\u00A7e[\u00A7aJoin\u00A7e] \u00A7c\u00A7lThe sound: NO_SUCH_SOUND does not exist."));
		assertTrue(received(bob, "Hello \u00A7eBob"));
	}

	/**
	 * The join.rank.vip permission turns Vic's public join message into the VIP rank line.
	 */
	@Test
	void theRankMessageBecomesThePublicJoinMessage() {
		Player alice = server.join("Alice");
		server.join("Vic", "join.rank.vip");
		assertTrue(received(alice, "[VIP] \u00A7eVic"));
		plugin.getConfig().set("BroadcastRank.Activated", false);
		server.join("Val", "join.rank.vip");
		assertFalse(received(alice, "[VIP] \u00A7eVal"));
	}

	@Test
	void joinCommandsRunByTheConsoleAndThePlayer() {
		plugin.getConfig().set("CommandsJoin.ActivatedConsole", true);
		plugin.getConfig().set("CommandsJoin.ActivatedPlayer", true);
		plugin.getConfig().set("CommandsJoin.Player", List.of("fly"));
		Player bob = server.join("Bob", "join.fly");
		// The test server knows only plugin commands, so the console's say is answered as unknown,
		// which still shows that the console ran it.
		assertTrue(received(server.getConsoleSender(), "Unknown command: say Bob joined the game"));
		assertTrue(bob.getAllowFlight());
	}

	@Test
	void joinForcesTheLobbyUnlessSwitchedOff() {
		Player steve = server.join("Steve", "op");
		server.move(steve, at(10.5, 70, -3, 45));
		steve.performCommand("setlobby");
		assertEquals(at(10.5, 70, -3, 45).toString(), server.join("Bob").getLocation().toString());
		plugin.getConfig().set("Lobby.ForceJoinLobby", false);
		// Eve stays at 0 64 0, the spot where the test server places every joining player.
		assertEquals(at(0, 64, 0, 0).toString(), server.join("Eve").getLocation().toString());
	}

	@Test
	void theLaunchPadThrowsThePlayerWithItsSound() {
		World world = server.getWorld("world");
		// Only the plate above the redstone block is a pad; stepping on the other one at 5 64 5
		// must send no velocity.
		world.getBlockAt(0, 64, 0).setType(Material.LIGHT_WEIGHTED_PRESSURE_PLATE);
		world.getBlockAt(5, 64, 5).setType(Material.LIGHT_WEIGHTED_PRESSURE_PLATE);
		world.getBlockAt(0, 63, 0).setType(Material.REDSTONE_BLOCK);
		Player bob = server.join("Bob", "join.sound");
		server.move(bob, at(5.5, 64, 5.5, 90));
		assertFalse(received(bob, "velocity"));
		server.move(bob, at(0.5, 64, 0.5, 90));
		// Yaw 90 with pitch 0 gives the direction (-1, 0, 0) in the test Location, so the push
		// runs along -x.
		assertTrue(bob.getReceived().contains("velocity -3.00 1.50 0.00"));
		assertTrue(received(bob, "sound ENTITY_FIREWORK_ROCKET_LAUNCH"));
	}

	@Test
	void fallDamageIsCancelledUnlessSwitchedOff() {
		Player bob = server.join("Bob");
		assertTrue(server.fall(bob));
		// Fall damage is cancelled by default, and only this setting lets it through.
		plugin.getConfig().set("LaunchPad.FallDamage", false);
		assertFalse(server.fall(bob));
	}

	@Test
	void placeholderApiFillsInTheTexts() throws Exception {
		plugin.getConfig().set("EntryMessages.JoinMessage", "Hi %player_name%");
		// Saved so that the restart below reads the edited message from disk.
		plugin.saveConfig();
		assertTrue(received(server.join("Bob"), "Hi %player_name%"));
		start(true);
		Player bob = server.join("Bob");
		assertTrue(received(bob, "Hi Bob"));
		// Exactly one title line is sent, with its default texts.
		assertEquals(List.of("title \u00A7bWelcome | subtitle \u00A7eBob"), bob.getReceived().stream().filter(line -> line.startsWith("title")).toList());
	}
}

// Stand-in for the Bukkit API: whoever receives messages; prints each and keeps it for tests.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandSender {
	private final String name;
	private final List<String> received = new ArrayList<>();

	protected CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Everything this sender received, colour codes included. */
	public List<String> getReceived() {
		return received;
	}

	public void sendMessage(String message) {
		receive(message);
	}

	protected void receive(String line) {
		received.add(line);
		System.out.println("[" + name + "] " + line.replaceAll("\u00A7.", ""));
	}
}

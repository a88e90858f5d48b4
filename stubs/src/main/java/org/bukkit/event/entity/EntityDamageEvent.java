// Stand-in for the Bukkit API: damage that a handler may cancel.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		FALL
	}

	private final DamageCause cause;
	private boolean cancelled;

	public EntityDamageEvent(DamageCause cause) {
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

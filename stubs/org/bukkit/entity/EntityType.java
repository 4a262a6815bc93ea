// Bukkit stand-in
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, PIG;

	/**
	 * Gives the constant name such as ZOMBIE; Bukkit's names differ in case.
	 */
	public String getName() { return name(); }
}

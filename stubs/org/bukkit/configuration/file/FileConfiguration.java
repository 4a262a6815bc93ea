// Bukkit stand-in
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Object yaml) {
	public List<String> getStringList(String path) {
		var value = yaml;
		for (var key : path.split("\\.")) {
			value = value instanceof Map map ? map.get(key) : null;
		}
		return value instanceof List list ? list : List.of();
	}

	/**
	 * Only casts the list and converts no elements, unlike Bukkit, which turns each convertible
	 * value into an Integer.
	 */
	public List<Integer> getIntegerList(String path) { return (List) getStringList(path); }
}

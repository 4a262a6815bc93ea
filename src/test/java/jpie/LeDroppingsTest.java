/*
 * Drives the plugin through the stub server with death events and commands, then checks the drops
 * and replies. Deleting config.yml first makes the stub copy the bundled default, and the Pig-only
 * file written before ldreload is read and then deleted.
 */
package jpie;

import static org.bukkit.entity.EntityType.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class LeDroppingsTest {
	LeDroppings plugin = new LeDroppings();
	ItemStack a = new ItemStack(264, 1);

	Object die(EntityType type) throws Exception {
		var event = new EntityDeathEvent(type, new ArrayList<>(List.of(a)));
		plugin.getServer().getPluginManager().callEvent(event);
		return event.getDrops();
	}

	@Test
	public void jobs() throws Exception {
		var file = Path.of("plugins/LeDroppings/config.yml");
		Files.deleteIfExists(file);
		plugin.onEnable();
		var b = new ItemStack(265, 1);
		var seen = new HashSet<>();
		for (int i = 0; i < 99; i++) {
			seen.add(die(ZOMBIE));
		}
		// 99 zombie deaths must produce all four subsets of a and b, so zombie drops have to vary
		// between calls.
		assertEquals(Set.of(List.of(), List.of(a), List.of(b), List.of(a, b)), seen);
		var replies = new ArrayList<>();
		assertFalse(plugin.onCommand(null, null, "other", null));
		plugin.onCommand(replies::add, null, "ledroppings", null);
		Files.writeString(file, "ListOfChangedEntities: [Pig]");
		plugin.onCommand(replies::add, null, "ldreload", null);
		Files.delete(file);
		// With only Pig listed, a zombie keeps its original drop while a pig's drops are emptied.
		assertEquals(List.of(List.of(a), List.of()), List.of(die(ZOMBIE), die(PIG)));
		assertEquals(List.of("LeDroppings Version 1.0 Description: Changes mob drops", "LeDroppings config.yml successfully reloaded"), replies);
	}
}

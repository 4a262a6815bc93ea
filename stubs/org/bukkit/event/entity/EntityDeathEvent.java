// Bukkit stand-in
package org.bukkit.event.entity;

/**
 * Holds an entity type rather than an entity, and no dropped experience, unlike Bukkit.
 */
public record EntityDeathEvent(org.bukkit.entity.EntityType getEntityType, java.util.List<org.bukkit.inventory.ItemStack> getDrops) {}

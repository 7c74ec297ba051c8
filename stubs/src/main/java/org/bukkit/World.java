// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	final List<Entity> entities = new ArrayList<>();

	public Item dropItem(Location location, ItemStack itemStack) {
		Item item = new Item(itemStack, location);
		entities.add(item);
		return item;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public void remove(Entity entity) {
		entities.remove(entity);
	}
}

// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item extends Entity {

	private ItemStack itemStack;

	public Item(ItemStack itemStack, Location location) {
		super(null, location);
		this.itemStack = itemStack;
	}

	@Override
	public String getName() {
		ItemMeta meta = itemStack.getItemMeta();
		return meta.hasDisplayName() ? meta.getDisplayName() : itemStack.getType().name();
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public void setItemStack(ItemStack itemStack) {
		this.itemStack = itemStack;
	}
}

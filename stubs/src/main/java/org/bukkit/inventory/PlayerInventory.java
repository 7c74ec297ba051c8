// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {

	public void removeItem(ItemStack itemStack) {
		remove(itemStack);
	}
}

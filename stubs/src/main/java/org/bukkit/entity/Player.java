// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;

	public Player(String name, Location location) {
		super(name, location);
	}

	/** As an offline-mode server makes it from the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** No permission is declared in plugin.yml, so only an op has it. */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}

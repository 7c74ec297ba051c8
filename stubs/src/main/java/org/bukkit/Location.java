// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit;

public class Location {

	private final World world;

	public Location(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}
}

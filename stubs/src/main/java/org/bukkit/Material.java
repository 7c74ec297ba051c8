// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit;

public enum Material {
	GOLD_INGOT
}

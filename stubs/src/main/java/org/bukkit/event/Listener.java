// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit.event;

public interface Listener {
}

/*
 * On every player join, builds a CoinUser from the player's name and UUID string and calls
 * createUser on it; nothing else happens here.
 */
package net.galdevex.greenbre.listener;

import net.galdevex.greenbre.methods.CoinUser;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join_Listener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		
		Player player = event.getPlayer();
		
		CoinUser coinUser = new CoinUser(player.getName(), player.getUniqueId().toString());
		
		coinUser.createUser();
		
	}

}

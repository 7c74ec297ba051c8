/*
 * Turns the deaths of non-player entities into coin drops, and turns picked-up coin items into
 * balance credit. onMobDeath drops gold ingots built by createDropItem, each carrying its value in
 * its display name. onPickUp recognises that exact name, parses the value back and credits the
 * player through CoinUser. It then cancels the pickup and removes the item. Both handlers read
 * their settings from the static fields in Messages.
 */
package net.galdevex.greenbre.listener;

import java.util.Random;

import net.galdevex.greenbre.main.Messages;
import net.galdevex.greenbre.methods.CoinUser;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Death_Listener implements Listener {
	
	@EventHandler
	public void onMobDeath(EntityDeathEvent event) {
		
		if (Messages.mobsDropCoins && !(event.getEntity() instanceof Player)) {
			
			// nextInt(max) gives 0 to max-1, and adding one gives 1 to max drops; with the default
			// of 3 that is one to three ingots. maxDropsOnMobKill must be positive, or nextInt
			// throws IllegalArgumentException.
			for (int drops = new Random().nextInt(Messages.maxDropsOnMobKill) + 1; drops > 0; drops--) {
				
				ItemStack dropItemStack = createDropItem();
				
				Location eLoc = event.getEntity().getLocation();
				
				// Each drop becomes a separate item entity at the entity's death location.
				eLoc.getWorld().dropItem(eLoc, dropItemStack);
			}
			
		}
	}
	
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent event) {
		
		Player player = event.getPlayer();
		
				// Only gold ingots are examined; every other item is picked up normally.
				if (event.getItem().getItemStack().getType() == Material.GOLD_INGOT) {
						
						ItemStack pickUpItem = event.getItem().getItemStack();
						
						ItemMeta itemMeta = pickUpItem.getItemMeta();
						
						// The name must match the exact format that createDropItem writes, so
						// plain or otherwise renamed ingots are left alone.
						if (itemMeta.hasDisplayName() && itemMeta.getDisplayName().matches("§7Coins§7: §e\\d+")) {
							
							CoinUser coinUser = new CoinUser(player.getName(), player.getUniqueId().toString());
							
							// Display name has the form "§7Coins§7: §e<amount>"
							int pickUpCoins = Integer.parseInt(itemMeta.getDisplayName().split(" ")[1].split("e")[1]) * pickUpItem.getAmount();
							
							// The credit is the parsed value times the stack size. "§7Coins§7:
							// §e7" splits on the space to "§e7", then on "e" to "7", so a stack of
							// 2 credits 14.
							coinUser.addCoins(pickUpCoins);
							
							player.sendMessage(Messages.transfer(Messages.PLAYERPICKUPCOINS).replace("%COINS%", pickUpCoins+""));
							
							pickUpItem.setAmount(-1);
							
							player.getInventory().removeItem(pickUpItem);
							
							event.getItem().setItemStack(null);
							
							event.getItem().setItemStack(pickUpItem);
							
							// Because the pickup is cancelled and the item entity is removed, the
							// ingot does not stay in the inventory or on the ground; only the
							// balance credit remains.
							event.setCancelled(true);
							
							event.getItem().remove();
						}
				}
		
	}
	
	private ItemStack createDropItem() {
		
		ItemStack is = new ItemStack(Material.GOLD_INGOT);
		ItemMeta im = is.getItemMeta();
		
		Random rnd = new Random();
		
		// nextInt(max+1) yields 0 to max, and 0 is raised to 1, so values run from 1 to max. With
		// the default of 10 there are eleven outcomes for ten values, and 1 comes up 2 times in
		// 11. maxDropValueOnMobKill must not be negative.
		int dropValue = rnd.nextInt(Messages.maxDropValueOnMobKill + 1);
		
		if (dropValue == 0) {
			
			dropValue = 1;
		}
		
		// onPickUp matches and splits exactly this format, so any change here has to change its
		// regex and parsing too.
		im.setDisplayName("§7Coins§7: §e"+dropValue);
		im.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 1, true);
		is.setItemMeta(im);
		
		return is;
		
	}

}

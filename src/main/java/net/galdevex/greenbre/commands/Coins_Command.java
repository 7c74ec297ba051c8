/*
 * Handles the coins command for players only, and chooses a branch by the number of arguments.
 * With no arguments it shows the caller's balance. With one it shows another online player's
 * balance. With three it runs send, set, add or remove against a named online player. Each branch
 * builds CoinUser objects from a name and a UUID string, reads or changes balances through them,
 * and replies with a Messages template passed through Messages.transfer with its placeholders
 * filled in. Every path for the coins command returns true, so Bukkit never prints its own usage
 * text.
 */
package net.galdevex.greenbre.commands;

import java.util.regex.Pattern;

import net.galdevex.greenbre.main.Messages;
import net.galdevex.greenbre.methods.CoinUser;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Coins_Command implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
// Consoles and command blocks are turned away because every balance here is keyed to a Player's
// name and UUID.
if (!(sender instanceof Player)) {
			
			sender.sendMessage("You must be a Player!");
			return true;
		}
		
		Player player = (Player) sender;
		
		// Only the coins command is handled; any other command sent to this executor falls through
		// to return false.
		if (command.getName().equalsIgnoreCase("coins")) {
			
			// The caller's CoinUser is built up front because both the balance view and the send
			// branch use it.
			CoinUser coinUser = new CoinUser(player.getName(), player.getUniqueId().toString());
			
			if (args.length == 0) {
				
				int hasCoins = coinUser.getCoins();
				player.sendMessage(Messages.transfer(Messages.HASCOINSMSG).replace("%COINS%", hasCoins+""));
				
				return true;
			} else if (args.length == 1) {
				
				if (player.hasPermission("galdevex.use.showother")) {
					
					String target = args[0];
					
					// Bukkit.getPlayer returns null when no online player matches, so an offline
					// player's balance can't be viewed or changed through this command.
					if (Bukkit.getPlayer(target)!= null) {
						
						Player targetPlayer = Bukkit.getPlayer(target);
						
						CoinUser coinUserTarget = new CoinUser(targetPlayer.getName(), targetPlayer.getUniqueId().toString());
						
						int hasCoin = coinUserTarget.getCoins();
						
						player.sendMessage(Messages.transfer(Messages.HASCOINSOTHERMSG).replace("%COINS%", hasCoin+"").replace("%TARGETPLAYER%", targetPlayer.getName()));
						
						return true;
					} else {
						
						player.sendMessage(Messages.transfer(Messages.PLAYERISOFFLINE).replace("%TARGETPLAYER%", target));
						
						return true;
					}
				} else {
					
					player.sendMessage(Messages.transfer(Messages.NOPERMISSIONS));
					
					return true;
				}
			} else if (args.length == 3) {
				
				// Unlike set, add and remove, send checks no permission.
				if (args[1].equalsIgnoreCase("send")) {
					
					String target = args[0];
					
					if (Bukkit.getPlayer(target)!= null) {
						
						Player targetPlayer = Bukkit.getPlayer(target);
						
						// The pattern allows one to nine digits, so parseInt can't overflow: the
						// largest accepted value, 999999999, is below Integer.MAX_VALUE,
						// 2147483647. Signs, decimals and empty text go to ONLYNUMBERS instead.
						if (Pattern.matches("\\d{1,9}", args[2])) {
							
							int sendCoins = Integer.parseInt(args[2]);
							
							int senderCoins = coinUser.getCoins();
							
							// A send larger than the balance is refused, and the sender's current
							// balance is shown instead. For example, a balance of 50 and a send of
							// 80 moves nothing and reports 50. A send equal to the balance goes
							// through.
							if (sendCoins > senderCoins) {
								
								player.sendMessage(Messages.transfer(Messages.HASCOINSMSG).replace("%COINS%", senderCoins+""));
								
								return true;
							}
							
							CoinUser coinUserTarget = new CoinUser(targetPlayer.getName(), targetPlayer.getUniqueId().toString());
							
							// The amount is removed from the sender before it is added to the
							// target, through two separate CoinUser instances.
							coinUser.removeCoins(sendCoins);
							
							coinUserTarget.addCoins(sendCoins);
							
							player.sendMessage(Messages.transfer(Messages.SENDCOINSMSG).replace("%COINS%", sendCoins+"").replace("%TARGETPLAYER%", targetPlayer.getName()));
					
							targetPlayer.sendMessage(Messages.transfer(Messages.RECEIVECOINSMSG).replace("%COINS%", sendCoins+"").replace("%FROMPLAYER%", player.getName()));
					
							return true;
						} else {
							
							player.sendMessage(Messages.transfer(Messages.ONLYNUMBERS));
							
							return true;
						}
					} else {
						
						player.sendMessage(Messages.transfer(Messages.PLAYERISOFFLINE).replace("%TARGETPLAYER%", target));
						
						return true;
					}
				}
				// The send branch returns on every path, so reaching this line means args[1] was
				// not send.
				if (args[1].equalsIgnoreCase("set")) {
					
					if (player.hasPermission("galdevex.use.set")) {
						
						String target = args[0];
						
						if (Bukkit.getPlayer(target)!= null) {
							
							Player targetPlayer = Bukkit.getPlayer(target);
							
							if (Pattern.matches("\\d{1,9}", args[2])) {
								
								CoinUser targetCoinUser = new CoinUser(targetPlayer.getName(), targetPlayer.getUniqueId().toString());
								
								int argCoins = Integer.parseInt(args[2]);
								
								// setCoins replaces the balance outright, and 0 is accepted
								// because the pattern allows it.
								targetCoinUser.setCoins(argCoins);
								
								player.sendMessage(Messages.transfer(Messages.SETCOINSOTHERPLAYER).replace("%COINS%", argCoins+"").replace("%TARGETPLAYER%", targetPlayer.getName()));
								
								return true;
								
							} else {
								
								player.sendMessage(Messages.transfer(Messages.ONLYNUMBERS));
								
								return true;
							}
						} else {
							
							player.sendMessage(Messages.transfer(Messages.PLAYERISOFFLINE).replace("%TARGETPLAYER%", target));
							
							return true;
						}
					} else {
						
						player.sendMessage(Messages.transfer(Messages.NOPERMISSIONS));
						
						return true;
					}
				} else if (args[1].equalsIgnoreCase("add")) {
					
					if (player.hasPermission("galdevex.use.add")) {
						
						String target = args[0];
						
						if (Bukkit.getPlayer(target)!= null) {
							
							Player targetPlayer = Bukkit.getPlayer(target);
							
							if (Pattern.matches("\\d{1,9}", args[2])) {
								
								CoinUser targetCoinUser = new CoinUser(targetPlayer.getName(), targetPlayer.getUniqueId().toString());
								
								int argCoins = Integer.parseInt(args[2]);
								
								targetCoinUser.addCoins(argCoins);
								
								player.sendMessage(Messages.transfer(Messages.ADDCOINSOTHERPLAYER).replace("%COINS%", argCoins+"").replace("%TARGETPLAYER%", targetPlayer.getName()));
								
								return true;
							} else {
								
								player.sendMessage(Messages.transfer(Messages.ONLYNUMBERS));
								
								return true;
							}
						} else {
							
							player.sendMessage(Messages.transfer(Messages.PLAYERISOFFLINE).replace("%TARGETPLAYER%", target));
							
							return true;
						}
					} else {
						
						player.sendMessage(Messages.transfer(Messages.NOPERMISSIONS));
						
						return true;
					}
				} else if (args[1].equalsIgnoreCase("remove")) {
					
					if (player.hasPermission("galdevex.use.remove")) {
						
						String target = args[0];
						
						if (Bukkit.getPlayer(target)!= null) {
							
							Player targetPlayer = Bukkit.getPlayer(target);
							
							if (Pattern.matches("\\d{1,9}", args[2])) {
								
								CoinUser targetCoinUser = new CoinUser(targetPlayer.getName(), targetPlayer.getUniqueId().toString());
								
								int argCoins = Integer.parseInt(args[2]);
								
								// Unlike send, this branch does not compare the amount with the
								// target's balance before removing it.
								targetCoinUser.removeCoins(argCoins);
								
								player.sendMessage(Messages.transfer(Messages.REMOVECOINSOTHERPLAYER).replace("%COINS%", argCoins+"").replace("%TARGETPLAYER%", targetPlayer.getName()));
								
								return true;
							} else {
								
								player.sendMessage(Messages.transfer(Messages.ONLYNUMBERS));
								
								return true;
							}
						} else {
							
							player.sendMessage(Messages.transfer(Messages.PLAYERISOFFLINE).replace("%TARGETPLAYER%", target));
							
							return true;
						}
					} else {
						
						player.sendMessage(Messages.transfer(Messages.NOPERMISSIONS));
						
						return true;
					}
				}
			} else {
				
				// Any argument count other than 0, 1 or 3 lands here, for example "/coins <player>
				// send" with two arguments. Holders of the admin permission also see the
				// set/add/remove line.
				if (player.hasPermission("galdevex.use.admin")) {
					
					// transfer("") yields only the prefix and a space when prefixShow is on, or an
					// empty string when it is off, so these help lines are prefixed like every
					// other reply.
					player.sendMessage(Messages.transfer("")+"§e/coins §7- Displays the account balance");
					player.sendMessage(Messages.transfer("")+"§e/coins §7<§ePLAYER§7>§e send §7<§eCOINS§7> §7- Send the specified amount to the selected player");
					player.sendMessage(Messages.transfer("")+"§e/coins §7<§ePLAYER§7> [§eset§7|§eadd§7|§eremove§7] <§eCOINS§7> §7- Sets / Add / Removes the specified amount from the specified player");
					
					return true;
				} else {
				
					player.sendMessage(Messages.transfer("")+"§e/coins §7- Displays the account balance");
					player.sendMessage(Messages.transfer("")+"§e/coins §7<§ePLAYER§7>§e send §7<§eCOINS§7> §7- Send the specified amount to the selected player");
					
					return true;
				}
			}
			
			// This is reached only with three arguments whose second word is none of send, set,
			// add or remove, and nothing is sent to the player.
			return true;
		}
		
		return false;
	}

}

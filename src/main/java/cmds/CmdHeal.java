/*
 * Restores health and food for the sender or for a named online player, with a player form and a
 * form for other senders. Healing oneself needs the heal permission or the wildcard, and healing
 * others also needs the heal.others permission or the wildcard.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHeal {
	
	public CmdHeal(Player p, String cmd){
		
		if(p.hasPermission("essentials.heal") || p.hasPermission("essentials.*")){
			// Removing "/heal" leaves a leading space before any name, so "/heal Bob" splits into
			// {"", "Bob"}. One element means no target, and two means the target sits in the
			// second slot.
			cmd = cmd.replace("/heal", "");
			String[]args = cmd.split("\\s+");
			
			if(args.length == 1){
				// Sets both health and food level to 20.
				p.setHealth(20);
				p.setFoodLevel(20);
				p.sendMessage(ChatColor.GREEN + Main.msgs.getString("healed").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
			
			if(args.length == 2){
				// A second permission check gates healing someone else, and lacking it sends the
				// no-permission message even though the base check passed.
				if(p.hasPermission("essentials.heal.others") || p.hasPermission("essentials.*")){
					if(Bukkit.getPlayer(args[1]) != null){
						Bukkit.getPlayer(args[1]).setHealth(20);
						Bukkit.getPlayer(args[1]).setFoodLevel(20);
						p.sendMessage(ChatColor.GREEN + Main.msgs.getString("healed").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}else{
						p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}
					
				}else{
					p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
				}
			}
			
			
		}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
		
	}
	
	/**
	 * Non-player form, which only replies that the console cannot do this when no name is given.
	 * If the text lacks "/heal", the command word itself fills the first slot, so "heal Bob" still
	 * yields two elements.
	 */
	public CmdHeal(CommandSender p, String cmd){
		
		if(p.hasPermission("essentials.heal") || p.hasPermission("essentials.*")){
			cmd = cmd.replace("/heal", "");
			String[]args = cmd.split("\\s+");
			
			if(args.length == 1){
				p.sendMessage(Main.msgs.getString("consolecannot").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
			
			if(args.length == 2){
				if(p.hasPermission("essentials.heal.others") || p.hasPermission("essentials.*")){
					if(Bukkit.getPlayer(args[1]) != null){
						Bukkit.getPlayer(args[1]).setHealth(20);
						Bukkit.getPlayer(args[1]).setFoodLevel(20);
						p.sendMessage(ChatColor.GREEN + Main.msgs.getString("healed").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}else{
						p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}
					
				}else{
					p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
				}
			}
			
			
		}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
		
	}
}

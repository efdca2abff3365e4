/*
 * Kicks either one named player with a reason or every online player except the sender, and
 * announces single kicks to the whole server. The player and non-player constructors share the
 * same flow and differ only in how they strip the command word. Both pass single kicks to the
 * private kick helper, which disconnects the player and then broadcasts the name and reason.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdKick {
	
	public CmdKick(Player p, String cmd){
		// For "/kick Bob spam here" this leaves {"Bob", "spam", "here"}. Bare "/kick" stays
		// unchanged and gives a one-element array, which ends in the bad-arguments reply.
		cmd = cmd.replace("/kick ", "");
		String[]args = cmd.split("\\s+");
		
		if(p.hasPermission("essentials.kick") || p.hasPermission("essentials.*")){
			
			// The keyword all is tested before the argument count, so it needs no reason, and the
			// sender is skipped by exact name comparison.
			if(args[0].equals("all")){
				for(Player pp : Bukkit.getOnlinePlayers()){
					if(!pp.getName().equals(p.getName())){
						pp.kickPlayer(ChatColor.RED + Main.msgs.getString("kickall"));
					}
				}
				return;
			}

			if(args.length >= 2){
				String zprava = "";
				int i = 0; 
				// Joins every argument after the name with a space after each one, so the example
				// reason becomes "spam here " with a trailing space.
				for(String arg : args){
					if(i != 0){
						zprava = zprava + arg + " " ;
					}
					i++;
					
				}
				boolean show = false;
				
				// Bukkit.getPlayer can match a partial name, so the loop then requires an exact,
				// case-insensitive match. If no online name matches that way, the sender gets the
				// not-online message.
				if(Bukkit.getPlayer(args[0]) != null){
					for(Player ppp : Bukkit.getOnlinePlayers()){
						if(ppp.getName().equalsIgnoreCase(args[0])){
							kick(ppp, zprava);
							show = true;
						}
					}
					if(show == false) p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}else {
						p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}
				}else{
					p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /kick <player> <reason>");
				}
			}else{
				p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
	}
	
	public CmdKick(CommandSender p, String cmd){
		// This form receives the text without the slash, so only a leading "kick " is removed.
		cmd = cmd.replaceFirst("^kick ", "");
		String[]args = cmd.split("\\s+");
		
		if(p.hasPermission("essentials.kick") || p.hasPermission("essentials.*")){
			
			if(args[0].equals("all")){
				for(Player pp : Bukkit.getOnlinePlayers()){
					if(!pp.getName().equals(p.getName())){
						pp.kickPlayer(ChatColor.RED + Main.msgs.getString("kickall"));
					}
				}
				return;
			}

			if(args.length >= 2){
				String zprava = "";
				int i = 0; 
				for(String arg : args){
					if(i != 0){
						zprava = zprava + arg + " " ;
					}
					i++;
					
				}
				boolean show = false;
				
				if(Bukkit.getPlayer(args[0]) != null){
					for(Player ppp : Bukkit.getOnlinePlayers()){
						if(ppp.getName().equalsIgnoreCase(args[0])){
							kick(ppp, zprava);
							show = true;
						}
					}
					if(show == false) p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}else {
						p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}
				}else{
					p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /kick <player> <reason>");
				}
			}else{
				p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
	}
	
	/**
	 * Disconnects the player with the reason as the kick text, then announces the name and reason
	 * to everyone online.
	 */
	private void kick(Player p, String reason){
		p.kickPlayer(reason);
		Bukkit.broadcastMessage(ChatColor.GOLD + Main.msgs.getString("player") + ChatColor.RED + p.getName() + ChatColor.GOLD + " " + Main.msgs.getString("waskicked") + " " + ChatColor.RED + reason + ChatColor.GOLD + "!");
		return;
	}
}

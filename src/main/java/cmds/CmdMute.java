/*
 * Adds a player name to the shared Main.mutelist and announces the mute to everyone, with a player
 * form and a form for other senders that strip the command word differently. It accepts exactly
 * one argument and refuses any name already in the list.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdMute {
	
	public CmdMute(Player p, String cmd){
		cmd = cmd.replace("/mute ", "");
		String[] args = cmd.split("\\s+");
		if(p.hasPermission("essentials.mute") || p.hasPermission("essentials.*")){
			if(args.length == 1){
				// The duplicate test uses the same key as the store step: the online player's real
				// name when getPlayer finds one, otherwise the text as typed. So "/mute bob" with
				// Bob online stores "Bob", and a second "/mute bob" is refused.
				if(!Main.mutelist.contains(Bukkit.getPlayer(args[0]) != null ? Bukkit.getPlayer(args[0]).getName() : args[0])){
					if(Bukkit.getPlayer(args[0]) != null){
						Player pp = Bukkit.getPlayer(args[0]);
						Main.mutelist.add(pp.getName());
					}else{
					Main.mutelist.add(args[0]);
					}
					// The broadcast shows the name as typed, not the name that was stored.
					Bukkit.broadcastMessage(ChatColor.GOLD + Main.msgs.getString("player") + " " + ChatColor.RED + args[0] + ChatColor.GOLD + " " + Main.msgs.getString("wasmuted"));
				}else{
					p.sendMessage(ChatColor.RED + Main.msgs.getString("alreadymuted").replaceAll("(&([a-f-l0-9]))", "§$2"));
				}
			}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /mute <player>");
			}
		}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
	}
	public CmdMute(CommandSender p, String cmd){
		// This form receives the text without a slash, so only a leading "mute " is stripped.
		cmd = cmd.replaceFirst("^mute ", "");
		String[] args = cmd.split("\\s+");
		if(p.hasPermission("essentials.mute") || p.hasPermission("essentials.*")){
			if(args.length == 1){
				if(!Main.mutelist.contains(Bukkit.getPlayer(args[0]) != null ? Bukkit.getPlayer(args[0]).getName() : args[0])){
					if(Bukkit.getPlayer(args[0]) != null){
						Player pp = Bukkit.getPlayer(args[0]);
						Main.mutelist.add(pp.getName());
					}else{
					Main.mutelist.add(args[0]);
					}
					Bukkit.broadcastMessage(ChatColor.GOLD + Main.msgs.getString("player") + " " + ChatColor.RED + args[0] + ChatColor.GOLD + " " + Main.msgs.getString("wasmuted"));
				}else{
					p.sendMessage(ChatColor.RED + Main.msgs.getString("alreadymuted").replaceAll("(&([a-f-l0-9]))", "§$2"));
				}
			}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /mute <player>");
			}
		}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
	}
}

/*
 * Handles the ban command for players and for the console. Each constructor strips the command
 * word, checks permission, requires a name and a reason, and refuses names that already have a
 * stored reason. It then kicks any matching online player and calls ban. ban appends the name to
 * the shared comma-separated Main.banlist and mirrors it into Main.bans under "banned". It also
 * writes reason, issuer and date under the lower-cased name in Main.banreasons, saves, and
 * announces the ban to everyone.
 */
package cmds;

import nornetec.dakessentials.Main;
import nornetec.dakessentials.Util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdBan {

	
	public CmdBan(Player p, String cmd){
		cmd = cmd.replace("/ban ", "");
		String [] args = cmd.split("\\s+");
		if (!p.hasPermission("essentials.ban") && !p.hasPermission("essentials.*")) p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
		else {
			
			if (args.length >= 2) {
				// A stored reason under the lower-cased name marks an existing ban, so this check
				// ignores the case the name was typed in.
				if (Main.banreasons.getString(args[0].toLowerCase()+".reason") == null) {
				
				// Rebuilds the reason from every word after the name, each followed by a space:
				// "/ban Steve grief spam" gives "grief spam " with its trailing space.
				String zprava = "";
				int i = 0;
				for (String arg : args) {
					if (i != 0) zprava += arg + " ";
					i++;
				}
				// Kicking happens before the ban is recorded, and online names are matched
				// ignoring case.
				for (org.bukkit.entity.Player ppp : Bukkit.getOnlinePlayers()){
					if (ppp.getName().equalsIgnoreCase(args[0])) {
						ppp.kickPlayer(zprava);						
					}
				}
				ban(args[0], zprava, p);
				}  else p.sendMessage(ChatColor.RED+Main.msgs.getString("alreadybanned").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
			} else { //zle argumenty
				p.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "\u00A7$2")+" /ban <player> <reason>");
			}
			
		}
	}
	
	public CmdBan(CommandSender sender, String cmd){
		// Console input carries no slash, so only a leading "ban " is stripped.
		cmd = cmd.replaceFirst("^ban ", "");
		String [] args = cmd.split("\\s+");
		if (!sender.hasPermission("essentials.ban") && !sender.hasPermission("essentials.*")) sender.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
		else {
			
			if (args.length >= 2) {
				if (Main.banreasons.getString(args[0].toLowerCase()+".reason") == null) {
				
				String zprava = "";
				int i = 0;
				for (String arg : args) {
					if (i != 0) zprava += arg + " ";
					i++;
				}
				for (org.bukkit.entity.Player ppp : Bukkit.getOnlinePlayers()){
					if (ppp.getName().equalsIgnoreCase(args[0])) {
						ppp.kickPlayer(zprava);
						
					}
				}
				ban(args[0], zprava, sender);
				}  else sender.sendMessage(ChatColor.RED+Main.msgs.getString("alreadybanned").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
			} else { //zle argumenty
				sender.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "\u00A7$2")+" /ban <player> <reason>");
			}
			
		}
	}
	
	public void ban(String nick, String reason, Player admin){
		// The list keeps the name as typed, while the reason keys below use the lower-cased name.
		Main.banlist += nick + ",";
		Main.bans.set("banned", Main.banlist);
		Main.banreasons.set(nick.toLowerCase()+".reason", reason);
		Main.banreasons.set(nick.toLowerCase()+".by", admin.getName());
		Main.banreasons.set(nick.toLowerCase()+".date", Util.getDatum());
		Main.saveBans();	
		Bukkit.broadcastMessage(ChatColor.GOLD + Main.msgs.getString("player")+" "+ChatColor.RED+nick+ChatColor.GOLD+" "+Main.msgs.getString("wasbanned")+" "+ChatColor.RED+reason+ChatColor.GOLD+"!");
	}	
	
	public void ban(String nick, String reason, CommandSender admin){
		Main.banlist += nick + ",";
		Main.bans.set("banned", Main.banlist);
		Main.banreasons.set(nick.toLowerCase()+".reason", reason);
		Main.banreasons.set(nick.toLowerCase()+".by", admin.getName());
		Main.banreasons.set(nick.toLowerCase()+".date", Util.getDatum());
		Main.saveBans();
		
		Bukkit.broadcastMessage(ChatColor.GOLD + Main.msgs.getString("player")+" "+ChatColor.RED+nick+ChatColor.GOLD+" "+Main.msgs.getString("wasbanned")+" "+ChatColor.RED+reason+ChatColor.GOLD+"!");
	}	
	
}

/*
 * Sends a colour-formatted message with a fixed prefix to every online player, from either a
 * player or the console, after checking the broadcast permission.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdBroadcast {
	
	public CmdBroadcast(Player p, String cmd) {
		// The prefix is removed only when followed by a space, so a bare "/bc" stays in args and
		// is itself broadcast as "/bc ".
		cmd = cmd.replaceFirst("^/(broadcast|bc) ", "");
		String[] args = cmd.split("\\s+");
		
		
		if (p.hasPermission("essentials.broadcast") || p.hasPermission("essentials.*")) {
			
			String zprava = "";
			for (String arg : args) {
				zprava += arg + " "; 
				
			}
			// Each recipient gets the message with & codes converted in both prefix and text; the
			// console is not among the recipients.
			for (org.bukkit.entity.Player pp : Bukkit.getOnlinePlayers()) {
				pp.sendMessage("&6[&4Broadcast&6]&a ".replaceAll("(&([a-f-l0-9]))", "§$2") + zprava.replaceAll("(&([a-f-l0-9]))", "§$2"));

			}
		} else p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
	}
	
	public CmdBroadcast(CommandSender p, String cmd) {
		cmd = cmd.replaceFirst("^(broadcast|bc) ", "");
		String[] args = cmd.split("\\s+");
		
		
		if (p.hasPermission("essentials.broadcast") || p.hasPermission("essentials.*")) {
			
			String zprava = "";
			for (String arg : args) {
				zprava += arg + " "; 
				
			}
			for (org.bukkit.entity.Player pp : Bukkit.getOnlinePlayers()) {
				pp.sendMessage("&6[&4Broadcast&6]&a ".replaceAll("(&([a-f-l0-9]))", "§$2") + zprava.replaceAll("(&([a-f-l0-9]))", "§$2"));

			}
		} else p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
	}
	
	
}

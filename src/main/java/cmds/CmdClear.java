/*
 * Clears a player's inventory. A player with no target clears their own, either kind of sender can
 * name an online player, and the console without a target gets a refusal.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdClear {

	public CmdClear(Player p, String cmd) {
		// Only "/gm " is stripped, which "/clear" input does not contain, so args[0] stays the
		// command word. "/clear" gives one element and clears the sender; "/clear Steve" gives
		// two, with the target at args[1].
		cmd = cmd.replace("/gm ", "");
		String[] args = cmd.split("\\s+");
		if (!p.hasPermission("essentials.clear") && !p.hasPermission("essentials.*")) {
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		} else if (args.length != 1 && args.length != 2) {
			p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /clear (player)");
		} else if (args.length == 1) {
			p.getInventory().clear();
			p.sendMessage(ChatColor.RED + Main.msgs.getString("invclear").replaceAll("(&([a-f-l0-9]))", "§$2"));
		} else if (args.length == 2) {
			// An offline target reports notonline and changes nothing.
			Player pp = Bukkit.getPlayer(args[1]);
			if (pp != null) {
				pp.getInventory().clear();
				p.sendMessage(ChatColor.RED + Main.msgs.getString("invclear").replaceAll("(&([a-f-l0-9]))", "§$2"));
				
			} else {
				p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
		}
	}
	
	public CmdClear(CommandSender p, String cmd) {
		cmd = cmd.replace("/gm ", "");
		String[] args = cmd.split("\\s+");
		if (!p.hasPermission("essentials.clear") && !p.hasPermission("essentials.*")) {
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		} else if (args.length != 1 && args.length != 2) {
			p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /clear (player)");
		} else if (args.length == 1) {
			// The console form cannot clear an inventory of its own, so a bare command is refused.
			p.sendMessage(ChatColor.RED + Main.msgs.getString("consolecannot").replaceAll("(&([a-f-l0-9]))", "§$2"));
		} else if (args.length == 2) {
			Player pp = Bukkit.getPlayer(args[1]);
			if (pp != null) {
				pp.getInventory().clear();
				p.sendMessage(ChatColor.RED + Main.msgs.getString("invclear").replaceAll("(&([a-f-l0-9]))", "§$2"));
				
			} else {
				p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
		}
	}
}

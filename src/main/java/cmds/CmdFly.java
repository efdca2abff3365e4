/*
 * Gives flight to players. With no argument a player toggles their own flight. With a name, either
 * kind of sender grants flight to that online player, which also needs essentials.fly.others.
 * Input with more than one extra word gets no reply.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdFly {

	public CmdFly(Player p, String cmd) {
		if (!p.hasPermission("essentials.fly") && !p.hasPermission("essentials.*")) {
			p.sendMessage(ChatColor.RED
					+ Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		} else {

			// Removing "/fly" turns "/fly" into "", which splits to one element, and "/fly Steve"
			// into " Steve", which splits to ["", "Steve"], so the target lands at args[1].
			cmd = cmd.replace("/fly", "");
			String[] args = cmd.split("\\s+");
			if (args.length == 1) {
				if (p.getAllowFlight()) {
					// Flying is stopped before flight is disallowed, and flight is allowed before
					// flying is set, since Bukkit rejects setFlying(true) for a player not allowed
					// to fly.
					p.setFlying(false);
					p.setAllowFlight(false);
					p.sendMessage(ChatColor.GREEN
							+ Main.msgs.getString("flydisabled").replaceAll("(&([a-f-l0-9]))", "§$2"));
				} else {
					p.setAllowFlight(true);
					p.setFlying(true);
					p.sendMessage(ChatColor.GREEN
							+ Main.msgs.getString("fly").replaceAll("(&([a-f-l0-9]))", "§$2"));
				}
			
			}
			if (args.length == 2) { 

				if (!p.hasPermission("essentials.fly.others") && !p.hasPermission("essentials.*")) {
					p.sendMessage(ChatColor.RED
							+ Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
				}
				else {
					if (Bukkit.getPlayer(args[1]) != null) {
						// The target is only ever switched on; this path never turns flight off.
						Bukkit.getPlayer(args[1]).setAllowFlight(true);
						Bukkit.getPlayer(args[1]).setFlying(true);
						p.sendMessage(ChatColor.GREEN
								+ Main.msgs.getString("fly").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}
					else {
						p.sendMessage(ChatColor.RED+Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}
					
				}
				
			}
			

			
		}
	}
	
	public CmdFly(CommandSender p, String cmd) {
		if (!p.hasPermission("essentials.fly") && !p.hasPermission("essentials.*")) {
			p.sendMessage(ChatColor.RED
					+ Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		} else {

			// Console input like "fly Steve" has no slash, so nothing is removed and the split
			// gives ["fly", "Steve"].
			cmd = cmd.replace("/fly", "");
			String[] args = cmd.split("\\s+");
			if (args.length == 1) {
				p.sendMessage(ChatColor.RED+Main.msgs.getString("consolecannot").replaceAll("(&([a-f-l0-9]))", "§$2"));
			
			}
			if (args.length == 2) { 

				if (!p.hasPermission("essentials.fly.others") && !p.hasPermission("essentials.*")) {
					p.sendMessage(ChatColor.RED
							+ Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
				}
				else {
					if (Bukkit.getPlayer(args[1]) != null) {
						Bukkit.getPlayer(args[1]).setAllowFlight(true);
						Bukkit.getPlayer(args[1]).setFlying(true);
						p.sendMessage(ChatColor.GREEN
								+ Main.msgs.getString("fly").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}
					else {
						p.sendMessage(ChatColor.RED+Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
					}
					
				}
				
			}
			

			
		}
	}
}

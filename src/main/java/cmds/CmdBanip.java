/*
 * Bans an address, for players and the console alike: either one typed directly or the current
 * address of a named online player. The constructors check permission, require a target and a
 * reason, skip targets that already have a stored reason, kick a matching online player and hand
 * off to a banip overload, then confirm to the sender. Records go into Main.banreasons under the
 * address with dots turned into dashes. Only the overloads taking a Player target also append the
 * dotted address to Main.banlist and Main.bans.
 */
package cmds;

import nornetec.dakessentials.Main;
import nornetec.dakessentials.Util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdBanip {

	public CmdBanip(Player p, String cmd) {
		cmd = cmd.replace("/banip ", "");
		String[] args = cmd.split("\\s+");
		if (!p.hasPermission("essentials.banip")
				&& !p.hasPermission("essentials.*"))
			p.sendMessage(ChatColor.RED
					+ Main.msgs.getString("noperm").replaceAll(
							"(&([a-f-l0-9]))", "§$2"));
		else {

			if (args.length >= 2) {
				// Keys are dot-separated paths, so dots in the target become dashes to keep it one
				// segment: "a.b.c.d" is looked up as "a-b-c-d.reason". The lookup uses args[0] as
				// typed, whichever branch follows.
				if (Main.banreasons.getString(args[0].replaceAll("\\.", "-") + ".reason") == null) {

					String zprava = "";
					int i = 0;
					for (String arg : args) {
						if (i != 0)
							zprava += arg + " ";
						i++;
					}
					// A name of an online player routes to the overload that reads that player's
					// address; anything else is treated as the address text itself.
					if (Bukkit.getPlayer(args[0]) != null) {
						Player pp = Bukkit.getPlayer(args[0]);
						pp.kickPlayer(zprava);
						banip(pp, zprava, p);
					} else {
						banip(args[0], zprava, p);
					}
					// The confirmation always shows args[0], the name or address as typed.
					p.sendMessage(ChatColor.GOLD
							+ "IP: "
							+ ChatColor.RED
							+ args[0]
							+ ChatColor.GOLD
							+ " "
							+ Main.msgs.getString("ipwasbanned").replaceAll(
									"(&([a-f-l0-9]))", "§$2"));
				} else
					p.sendMessage(ChatColor.RED
							+ Main.msgs.getString("alreadybanned").replaceAll(
									"(&([a-f-l0-9]))", "§$2"));
			} else { // zle argumenty
				p.sendMessage(ChatColor.RED
						+ Main.msgs.getString("badarguments").replaceAll(
								"(&([a-f-l0-9]))", "§$2") + " /banip <player> <reason>");
			}

		}
	}

	
	public CmdBanip(CommandSender p, String cmd) {
		// Console input has no slash, so only a leading "banip " is removed.
		cmd = cmd.replaceFirst("^banip ", "");
		String[] args = cmd.split("\\s+");
		if (!p.hasPermission("essentials.banip")
				&& !p.hasPermission("essentials.*"))
			p.sendMessage(ChatColor.RED
					+ Main.msgs.getString("noperm").replaceAll(
							"(&([a-f-l0-9]))", "§$2"));
		else {

			if (args.length >= 2) {
				if (Main.banreasons.getString(args[0].replaceAll("\\.", "-") + ".reason") == null) {

					String zprava = "";
					int i = 0;
					for (String arg : args) {
						if (i != 0)
							zprava += arg + " ";
						i++;
					}
					if (Bukkit.getPlayer(args[0]) != null) {
						Player pp = Bukkit.getPlayer(args[0]);
						pp.kickPlayer(zprava);
						banip(pp, zprava, p);
					} else {
						banip(args[0], zprava, p);
					}
					p.sendMessage(ChatColor.GOLD
							+ "IP: "
							+ ChatColor.RED
							+ args[0]
							+ ChatColor.GOLD
							+ " "
							+ Main.msgs.getString("ipwasbanned").replaceAll(
									"(&([a-f-l0-9]))", "§$2"));
				} else
					p.sendMessage(ChatColor.RED
							+ Main.msgs.getString("alreadybanned").replaceAll(
									"(&([a-f-l0-9]))", "§$2"));
			} else { // zle argumenty
				p.sendMessage(ChatColor.RED
						+ Main.msgs.getString("badarguments").replaceAll(
								"(&([a-f-l0-9]))", "§$2") + " /banip <player> <reason>");
			}

		}
	}
	
	
	public void banip(Player p, String reason, Player admin) {
		// Appends the dotted address, while the reason keys below use the dashed form of the same
		// address.
		Main.banlist += p.getAddress().getAddress().getHostAddress() + ",";
		Main.bans.set("banned", Main.banlist);
		Main.banreasons.set(p.getAddress().getAddress().getHostAddress().replaceAll("\\.", "-")+ ".reason", reason);
		Main.banreasons.set(p.getAddress().getAddress().getHostAddress().replaceAll("\\.", "-")+ ".by", admin.getName());
		Main.banreasons.set(p.getAddress().getAddress().getHostAddress().replaceAll("\\.", "-")+ ".date", Util.getDatum());
		Main.saveBans();
	}
	
	public void banip(Player p, String reason, CommandSender admin) {
		Main.banlist += p.getAddress().getAddress().getHostAddress() + ",";
		Main.bans.set("banned", Main.banlist);
		Main.banreasons.set(p.getAddress().getAddress().getHostAddress().replaceAll("\\.", "-")+ ".reason", reason);
		Main.banreasons.set(p.getAddress().getAddress().getHostAddress().replaceAll("\\.", "-")+ ".by", admin.getName());
		Main.banreasons.set(p.getAddress().getAddress().getHostAddress().replaceAll("\\.", "-")+ ".date", Util.getDatum());
		Main.saveBans();
	}
	
	public void banip(String ip, String reason, Player admin) {
		// Dashes replace dots before anything is stored, and the dashed form is echoed back to the
		// issuer.
		ip = ip.replaceAll("\\.", "-");
		admin.sendMessage("ip je: " + ip);
		// This overload writes only the reason entries and leaves Main.banlist and Main.bans
		// untouched.
		Main.banreasons.set(ip+ ".reason", reason);
		Main.banreasons.set(ip+ ".by", admin.getName());
		Main.banreasons.set(ip+ ".date", Util.getDatum());
		Main.saveBans();
	}
	
	public void banip(String ip, String reason, CommandSender admin) {
		ip = ip.replaceAll("\\.", "-");
		admin.sendMessage("ip je: " + ip);
		Main.banreasons.set(ip+ ".reason", reason);
		Main.banreasons.set(ip+ ".by", admin.getName());
		Main.banreasons.set(ip+ ".date", Util.getDatum());
		Main.saveBans();
	}

}

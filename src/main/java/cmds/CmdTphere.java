/*
 * Pulls one named player to the sender's position, or every online player when the argument is
 * "all". It answers with a teleporting, not-online or usage message. There is only a player
 * constructor here.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CmdTphere{
	public CmdTphere(Player p, String cmd)
	{	
		// Either the "/tphere " or the "/s " prefix is removed, so both spellings reach the same
		// argument handling.
		cmd=cmd.replace("/tphere ","").replace("/s ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.tphere") && !p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==1)
		{
			// "all" is matched ignoring case and is checked before any name lookup. The loop over
			// online players includes the sender.
			if(args[0].equalsIgnoreCase("all"))
			{
				for(Player pp : Bukkit.getOnlinePlayers())
				{
					pp.teleport(p);
				}
				p.sendMessage(Main.msgs.getString("teleporting").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			if(Bukkit.getPlayer(args[0])!=null)
			{
				Bukkit.getPlayer(args[0]).teleport(p);
				p.sendMessage(Main.msgs.getString("teleporting").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			else
			{
				p.sendMessage(ChatColor.RED+Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
		}
		p.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2")+" /tphere <player>");
	}
}

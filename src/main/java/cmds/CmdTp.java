/*
 * Teleports the sender to a named player, or moves a first named player to a second, after
 * checking the tp permission. The player constructor accepts both forms. The sender constructor
 * accepts only the two-name form and refuses the one-name form. When Bukkit.getPlayer returns null
 * for a name, the not-online message is sent.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdTp{
	public CmdTp(Player p, String cmd)
	{	
		// The prefix is removed with its trailing space, so "/tp Alice Bob" gives ["Alice","Bob"]
		// and the length checks count real arguments.
		cmd=cmd.replace("/tp ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.tp") && !p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		// Any count other than one or two falls through both branches and sends no reply.
		if(args.length==1)
		{
			if(Bukkit.getPlayer(args[0])!=null)
			{
				p.teleport(Bukkit.getPlayer(args[0]));
				p.sendMessage(Main.msgs.getString("teleporting").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
			else
			{
				p.sendMessage(ChatColor.RED+Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
		}
		if(args.length==2)
		{
			// Both names are resolved before anyone moves, so a missing second player leaves the
			// first where they are.
			if(Bukkit.getPlayer(args[0])!=null&&Bukkit.getPlayer(args[1])!=null)
			{
				Bukkit.getPlayer(args[0]).teleport(Bukkit.getPlayer(args[1]));
				p.sendMessage(Main.msgs.getString("teleporting").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
			else
			{
				p.sendMessage(ChatColor.RED+Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
		}
	}
	public CmdTp(CommandSender p, String cmd)
	{	
		// The anchored pattern strips only a leading "tp " with no slash, so "tp Alice Bob" gives
		// ["Alice","Bob"].
		cmd=cmd.replaceFirst("^tp ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.tp") && !p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==1)
		{
				p.sendMessage(ChatColor.RED+Main.msgs.getString("consolecannot").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
		if(args.length==2)
		{
			if(Bukkit.getPlayer(args[0])!=null&&Bukkit.getPlayer(args[1])!=null)
			{
				Bukkit.getPlayer(args[0]).teleport(Bukkit.getPlayer(args[1]));
				p.sendMessage(Main.msgs.getString("teleporting").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
			else
			{
				p.sendMessage(ChatColor.RED+Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
			}
		}
	}
}

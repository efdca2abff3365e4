/*
 * Removes a ban entry from Main.banreasons and saves it through Main.saveBans. One constructor
 * serves players and one serves other senders, and both use the same logic. The argument is turned
 * into the key under which the ban is stored. An entry counts as banned only when it has a reason
 * value.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdUnban{
	public CmdUnban(Player p, String cmd)
	{	
		cmd=cmd.replace("/unban ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.unban")&&!p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==1)
		{
			String victim="";
			// Dots act as path separators in Bukkit configuration keys, so an argument like "a.b"
			// is looked up as "a-b" and keeps its case. An argument without dots is lowercased, so
			// "Steve" becomes "steve".
			if(args[0].contains("."))
			{
				victim=args[0].replaceAll("\\.", "-");
			}
			else
			{
				victim=args[0].toLowerCase();
			}
			if(Main.banreasons.getString(victim+".reason")!=null)
			{
				// Setting the whole section to null removes the reason together with any other
				// values stored under that key.
				Main.banreasons.set(victim, null);
				Main.saveBans();
				// The reply repeats the argument as typed, not the converted key.
				p.sendMessage(ChatColor.GOLD+Main.msgs.getString("player")+" "+args[0]+" "+Main.msgs.getString("unbaned").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			p.sendMessage(ChatColor.RED+Main.msgs.getString("nobanned").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		p.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") +  " /unban <player/ip>");
	}
	public CmdUnban(CommandSender p, String cmd)
	{	
		// Only a leading "unban " without a slash is stripped, so "unban Steve" gives ["Steve"].
		cmd=cmd.replaceFirst("^unban ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.unban")&&!p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==1)
		{
			String victim="";
			if(args[0].contains("."))
			{
				victim=args[0].replaceAll("\\.", "-");
			}
			else
			{
				victim=args[0].toLowerCase();
			}
			if(Main.banreasons.getString(victim+".reason")!=null)
			{
				Main.banreasons.set(victim, null);
				Main.saveBans();
				p.sendMessage(ChatColor.GOLD+Main.msgs.getString("player")+" "+args[0]+" "+Main.msgs.getString("unbaned").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			p.sendMessage(ChatColor.RED+Main.msgs.getString("nobanned").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		p.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /unban <player/ip>");
	}
}

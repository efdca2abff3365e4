/*
 * Lists every name in the "Warplist" entry of Main.warps on one comma-separated line. Players and
 * other senders get the same output once the warps permission check passes.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdWarps{
	public CmdWarps(Player p, String cmd)
	{	
		if(!p.hasPermission("essentials.warps")&&!p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		String warpstring="";
		for(String s : Main.warps.getStringList("Warplist"))
		{
			// Each name is followed by ", ", so "a" and "b" print as "Warps: a, b, " and an empty
			// list prints just "Warps: ".
			warpstring+=s+", ";
		}
		p.sendMessage("Warps: "+warpstring);
	}
	public CmdWarps(CommandSender p, String cmd)
	{	
		if(!p.hasPermission("essentials.warps")&&!p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		String warpstring="";
		for(String s : Main.warps.getStringList("Warplist"))
		{
			warpstring+=s+", ";
		}
		p.sendMessage("Warps: "+warpstring);
	}
}

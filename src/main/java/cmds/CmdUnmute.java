/*
 * Removes a name from the shared Main.mutelist and announces the unmute to the whole server. The
 * player and sender constructors share identical logic. Unmuting is gated by the same permission
 * as muting. The lookup uses the argument unchanged, with none of the lowercasing that CmdUnban
 * applies.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdUnmute{
	public CmdUnmute(Player p, String cmd)
	{	
		cmd=cmd.replace("/unmute ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.mute")&&!p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==1)
		{
				String hrac=args[0];
				if(Main.mutelist.contains(hrac))
				{
					Main.mutelist.remove(hrac);
					// broadcastMessage sends the notice to every online player, not only to the
					// sender.
					Bukkit.broadcastMessage(ChatColor.GOLD+Main.msgs.getString("player")+" "+ChatColor.RED+args[0]+ChatColor.GOLD+" "+Main.msgs.getString("wasunmuted"));
					return;
				}
				// A name not in the list gets the not-muted message followed by a usage hint.
				p.sendMessage(ChatColor.RED+Main.msgs.getString("notmuted").replaceAll("(&([a-f-l0-9]))", "§$2") + " /unmute <mutedplayer>");
				return;
		}
		p.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") +  " /unmute <player>");
	}
	public CmdUnmute(CommandSender p, String cmd)
	{	
		// Only a leading "unmute " without a slash is stripped, so "unmute Steve" gives ["Steve"].
		cmd=cmd.replaceFirst("^unmute ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.mute")&&!p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==1)
		{
				String hrac=args[0];
				if(Main.mutelist.contains(hrac))
				{
					Main.mutelist.remove(hrac);
					Bukkit.broadcastMessage(ChatColor.GOLD+Main.msgs.getString("player")+" "+ChatColor.RED+args[0]+ChatColor.GOLD+" "+Main.msgs.getString("wasunmuted"));
					return;
				}
				p.sendMessage(ChatColor.RED+Main.msgs.getString("notmuted").replaceAll("(&([a-f-l0-9]))", "§$2") + " /unmute <mutedplayer>");
				return;
		}
		p.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /unmute <player>");
	}
}

/*
 * Reports or changes walk or fly speed on a 0–10 user scale, dividing by 10 when storing and
 * multiplying by 10 when showing. The player constructor can change the caller's own speed or a
 * named player's. The sender constructor can only target a named player. Whether fly speed or walk
 * speed changes depends on whether the target is flying at that moment.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSpeed{

	public CmdSpeed(Player p, String cmd)
	{	
		if(!p.hasPermission("essentials.speed")&&!p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		// "/speed" is removed without its trailing space, so "/speed 5" becomes " 5" and splits
		// into ["", "5"]. args.length therefore counts the command slot, and the value sits in
		// args[1].
		cmd=cmd.replace("/speed","");
		String[] args=cmd.split("\\s+");
		if(args.length==1)//-> /speed
		{
				// Values are shown on the user scale, so a walk speed of 0.2 prints as 2.0.
				p.sendMessage(ChatColor.GOLD+"Fly speed: "+ChatColor.RED+(p.getFlySpeed()*10)+ChatColor.GOLD+", Walk speed: "+ChatColor.RED+(p.getWalkSpeed()*10));
				return;
		}
		if(args.length==2)//-> /speed <speed>
		{
			if(p.isFlying())
			{
				// The argument is parsed as a double and divided by 10, so "5" becomes 0.5f.
				p.setFlySpeed(((float)Double.valueOf(args[1]).doubleValue()/10));
				p.sendMessage(ChatColor.GREEN+Main.msgs.getString("speed").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			p.setWalkSpeed(((float)Double.valueOf(args[1]).doubleValue()/10));
			p.sendMessage(ChatColor.GREEN+Main.msgs.getString("speed").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==3)//-> /speed <speed> <player>
		{
			if(Bukkit.getPlayer(args[2])==null)
			{
				p.sendMessage(ChatColor.RED+Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			Player pp=Bukkit.getPlayer(args[2]);
			if(pp.isFlying())
			{
				pp.setFlySpeed(((float)Double.valueOf(args[1]).doubleValue()/10));
			}
			else
			{
				pp.setWalkSpeed(((float)Double.valueOf(args[1]).doubleValue()/10));
			}
			// The confirmation repeats the raw argument, not the float that was stored.
			p.sendMessage(ChatColor.GOLD+"Rychlost hrace "+ChatColor.RED+pp.getName()+ChatColor.GOLD+" byla zmenena na "+ChatColor.RED+args[1]+ChatColor.GOLD+"!");
			return;
		}
		
	}
	public CmdSpeed(CommandSender p, String cmd)
	{	
		if(!p.hasPermission("essentials.speed")&&!p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		// The text may or may not start with "/speed". Either way, a full command splits into
		// three tokens, with the value in args[1] and the player in args[2].
		cmd=cmd.replace("/speed","");
		String[] args=cmd.split("\\s+");
		if(args.length==1)//-> /speed
		{
				// A sender that is not a player has no speed of its own, so the one- and two-token
				// forms only get the console refusal.
				p.sendMessage(ChatColor.RED+Main.msgs.getString("consolecannot").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
		}
		if(args.length==2)//-> /speed <speed>
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("consolecannot").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==3)//-> /speed <speed> <player>
		{
			if(Bukkit.getPlayer(args[2])==null)
			{
				p.sendMessage(ChatColor.RED+Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			Player pp=Bukkit.getPlayer(args[2]);
			if(pp.isFlying())
			{
				pp.setFlySpeed(((float)Double.valueOf(args[1]).doubleValue()/10));
			}
			else
			{
				pp.setWalkSpeed(((float)Double.valueOf(args[1]).doubleValue()/10));
			}
			p.sendMessage(ChatColor.GOLD+"Rychlost hrace "+ChatColor.RED+pp.getName()+ChatColor.GOLD+" byla zmenena na "+ChatColor.RED+args[1]+ChatColor.GOLD+"!");
			return;
		}
		
	}
}

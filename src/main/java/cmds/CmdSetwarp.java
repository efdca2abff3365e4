/*
 * Saves the player's current block position, facing and world as a named warp in the shared
 * Main.warps configuration. It adds the name to that configuration's "Warplist" index and writes
 * the file through Main.saveWarps. Only a single-word argument is accepted, and any other word
 * count gets a usage message.
 */
package cmds;

import nornetec.dakessentials.Main;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class CmdSetwarp{
	public CmdSetwarp(Player p, String cmd)
	{	
		// Either command prefix is stripped with its trailing space, so "/setwarp spawn" gives
		// args ["spawn"]. Reusing an existing name overwrites that warp's keys.
		cmd=cmd.replace("/setwarp ","").replace("/createwarp ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.setwarp") && !p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==1)
		{
			String warpname=args[0];
			Main.warps.set(warpname+".x", p.getLocation().getBlockX());
			Main.warps.set(warpname+".y", p.getLocation().getBlockY());
			Main.warps.set(warpname+".z", p.getLocation().getBlockZ());
			Main.warps.set(warpname+".yaw", p.getLocation().getYaw());
			// The key "pich" is the one CmdWarp reads back, so both files must use the same
			// spelling.
			Main.warps.set(warpname+".pich", p.getLocation().getPitch());
			Main.warps.set(warpname+".world", p.getLocation().getWorld().getName());
			Main.warps.set(warpname+".creator",p.getName());
			List<String> warplist=Main.warps.getStringList("Warplist");
			// The contains check keeps the index free of duplicates when a warp is redefined.
			if(!warplist.contains(warpname)) warplist.add(warpname);
			Main.warps.set("Warplist", warplist);
			Main.saveWarps();
			p.sendMessage(ChatColor.GOLD+"Warp "+ChatColor.RED+warpname+ChatColor.GOLD+" "+Main.msgs.getString("created").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		p.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") +  " /setwarp <warpname>");
	}
}

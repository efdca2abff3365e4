/*
 * Teleports the player to a warp that CmdSetwarp stored in Main.warps, after checking both the
 * general warp permission and a per-warp one. A warp exists when it has a world key. Its stored
 * block coordinates are turned back into a centered location with the saved facing.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CmdWarp{
	
	public CmdWarp(Player p,String cmd)
	{	
		cmd=cmd.replace("/warp ","");
		String[] args=cmd.split("\\s+");
		if(!p.hasPermission("essentials.warp") && !p.hasPermission("essentials.*"))
		{
			p.sendMessage(ChatColor.RED+Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		if(args.length==1)//-> /warp <warpname>
		{
			String warpname=args[0];
			// Either "essentials.warp.<name>" or "essentials.warp.*" grants a warp, so warp
			// "spawn" needs essentials.warp.spawn or the wildcard.
			if(!p.hasPermission("essentials.warp."+warpname) && !p.hasPermission("essentials.warp.*"))
			{
				p.sendMessage(ChatColor.RED+Main.msgs.getString("nowarpperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			if(Main.warps.getString(warpname+".world")!=null)//pokud warp existuje
			{
				int X=Main.warps.getInt(warpname+".x");
				int Y=Main.warps.getInt(warpname+".y");
				int Z=Main.warps.getInt(warpname+".z");
				// Yaw and pitch are read as doubles and narrowed to float. "pich" matches the key
				// CmdSetwarp writes.
				Float yaw=(float)Main.warps.getDouble(warpname+".yaw");
				Float pitch=(float)Main.warps.getDouble(warpname+".pich");				
				// Adding 0.5 to X and Z centers the player on the stored block, so block 10,64,-3
				// becomes 10.5,64,-2.5. Y is left unchanged.
				Location lokace=new Location(Bukkit.getWorld(Main.warps.getString(warpname+".world")), X+0.5, Y, Z+0.5);
				lokace.setPitch(pitch);
				lokace.setYaw(yaw);
				p.teleport(lokace);
				p.sendMessage(ChatColor.GOLD+Main.msgs.getString("warping").replaceAll("(&([a-f-l0-9]))", "§$2"));
				return;
			}
			//Pokud warp neexistuje
			p.sendMessage(ChatColor.RED+Main.msgs.getString("warpnotexists").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
		//Špatně zadané argumenty k příkazu...
		p.sendMessage(ChatColor.RED+Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") +  " /warp <warpname>");
		
		
	}
}

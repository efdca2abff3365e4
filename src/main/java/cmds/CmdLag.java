/*
 * Reports server health to the sender: uptime since Main.starttime, current ticks per second from
 * Lag.getTPS, JVM memory figures, and per-world counts of loaded chunks, entities and tile
 * entities. Both constructors run the same sequence after one permission check. The world lines
 * are rebuilt into the worldlist field on each call before being sent, so the field holds only the
 * latest snapshot.
 */
package cmds;

import nornetec.dakessentials.Lag;
import nornetec.dakessentials.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import util.TimeFormat;

public class CmdLag {
	
	/**
	 * Holds one formatted line per world, and generateWorldList replaces it as a whole.
	 */
	private List<String> worldlist = new ArrayList<String>();
	
	public CmdLag(Player p, String cmd){
		if (p.hasPermission("essentials.lag") || p.hasPermission("essentials.*") || p.hasPermission("essentials.gc")){

			long now = System.currentTimeMillis();

			String uptime = TimeFormat.getTime(now - Main.starttime);
			double tps = Lag.getTPS();
			p.sendMessage("&6Uptime: &c".replaceAll("(&([a-f-l0-9]))", "§$2") + uptime);
			p.sendMessage("&6Actual TPS: ".replaceAll("(&([a-f-l0-9]))", "§$2") + getColor(tps) + this.getTpsString(tps));
			// Byte counts are divided twice by 1024 using integer division, so the megabyte
			// figures are rounded down.
			p.sendMessage("&6Maximum memory: &c".replaceAll("(&([a-f-l0-9]))", "§$2") + Runtime.getRuntime().maxMemory() / 1024 / 1024 + " MB.");
			p.sendMessage("&6Allocated memory: &c".replaceAll("(&([a-f-l0-9]))", "§$2") + Runtime.getRuntime().totalMemory() / 1024 / 1024 + " MB.");
			p.sendMessage("&6Free memory: &c".replaceAll("(&([a-f-l0-9]))", "§$2") + Runtime.getRuntime().freeMemory() / 1024 / 1024 + " MB.");
			generateWorldList();
			for(String s: worldlist){
				p.sendMessage(s);
			}
		}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
	}
	public CmdLag(CommandSender p, String cmd){
		if (p.hasPermission("essentials.lag") || p.hasPermission("essentials.*") || p.hasPermission("essentials.gc")){
			long now = System.currentTimeMillis();

			String uptime = TimeFormat.getTime(now - Main.starttime);
			double tps = Lag.getTPS();
			p.sendMessage("&6Uptime: &c".replaceAll("(&([a-f-l0-9]))", "§$2") + uptime);
			p.sendMessage("&6Actual TPS: ".replaceAll("(&([a-f-l0-9]))", "§$2") + getColor(tps) + this.getTpsString(tps));
			p.sendMessage("&6Maximum memory: &c".replaceAll("(&([a-f-l0-9]))", "§$2") + Runtime.getRuntime().maxMemory() / 1024 / 1024 + " MB.");
			p.sendMessage("&6Allocated memory: &c".replaceAll("(&([a-f-l0-9]))", "§$2") + Runtime.getRuntime().totalMemory() / 1024 / 1024 + " MB.");
			p.sendMessage("&6Free memory: &c".replaceAll("(&([a-f-l0-9]))", "§$2") + Runtime.getRuntime().freeMemory() / 1024 / 1024 + " MB.");
			generateWorldList();
			for(String s: worldlist){
				p.sendMessage(s);
			}
		}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
	}
	
	/**
	 * Picks the TPS colour: red below 15, yellow from 15 up to just under 18, and green at 18 and
	 * above, so 16.2 gives yellow. Each later check overwrites the earlier ones, so their order
	 * matters.
	 */
	private ChatColor getColor(double tps){
		ChatColor color = ChatColor.GREEN;
			
		if (tps < 15) {
		color = ChatColor.RED;
		}
		if (tps >= 15) {
		color = ChatColor.YELLOW;
		}
		if (tps >= 18) {
		color = ChatColor.GREEN;
		}
		return color;
	}
	

	
	public void generateWorldList() {
		this.worldlist = new ArrayList<String>();
		for (World w : Bukkit.getWorlds()) {
			int tileEntities = 0;
			// Tile entities have to be summed chunk by chunk across the loaded chunks.
			for (Chunk chunk : w.getLoadedChunks()) {
				tileEntities += chunk.getTileEntities().length;
			}

			this.worldlist.add(ChatColor.GOLD + Main.msgs.getString("world") + ChatColor.RED + " " + w.getName() + ChatColor.GOLD + ": " + ChatColor.RED
					+ w.getLoadedChunks().length + ChatColor.GOLD + " " + Main.msgs.getString("chunks") + ", " + ChatColor.RED + w.getEntities().size()
					+ ChatColor.GOLD + " " + Main.msgs.getString("entities") + ", " + ChatColor.RED + tileEntities + ChatColor.GOLD + " " + Main.msgs.getString("tiles") + ".");
		}
	}
	/**
	 * Formats TPS to exactly three decimals by truncation rather than rounding. Appending "000"
	 * guarantees at least three digits after the point, so 19.5 becomes "19.5000" and returns
	 * "19.500". The method relies on the double's text form using a plain decimal point.
	 */
	public String getTpsString(double tps){
		
			String tpss = tps + "000";
			String[] splited = tpss.split("\\.");
			
			return splited[0] + "." + splited[1].charAt(0) + splited[1].charAt(1) + splited[1].charAt(2);
	
		
	}

}

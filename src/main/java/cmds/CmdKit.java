/*
 * Gives a named kit through Kit.giveKit, either to the sender or to a named player.
 */
package cmds;

import nornetec.dakessentials.Kit;
import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdKit{
	
	public CmdKit(Player p, String cmd){
		
		cmd = cmd.replace("/kit ", "");
		String[]args = cmd.split("\\s+");
		
		// Permission is granted per kit, as essentials.kit plus the kit name, and is checked
		// before the argument count.
		if(p.hasPermission("essentials.kit." + args[0])){
			
			if(args.length == 1){
				Kit.giveKit(p, args[0]);
			}
			
			if(args.length == 2){
				Kit.giveKit(Bukkit.getPlayer(args[1]), args[0]);
			}
			
			
		}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
		
	}
	
	/**
	 * Non-player form, which acts only when given both a kit name and a target player.
	 */
	public CmdKit(CommandSender p, String cmd){
		cmd = cmd.replace("kit ", "");
		String[]args = cmd.split("\\s+");
		
		if(args.length == 2){
			Kit.giveKit(Bukkit.getPlayer(args[1]), args[0]);
		}
		
	}
	
}

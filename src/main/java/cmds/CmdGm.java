/*
 * Handles the gamemode command in two forms, one for a player sender and one for any other sender,
 * and each does all of its work in the constructor. Each form strips the command word, splits the
 * rest on whitespace and checks any one of three permissions. It then branches on the argument
 * count: report the current mode, set the sender's own mode, or set a named online player's mode.
 * Reply text comes from the shared Main.msgs store, with ampersand codes turned into section-sign
 * formatting codes.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdGm {
	
	
	/**
	 * Expects the raw typed text including the slash, so "/gm 1 Bob" becomes "1 Bob" and then
	 * {"1", "Bob"}. Bare "/gm" does not match the "/gm " pattern, so it is caught here and given
	 * an empty array.
	 */
	public CmdGm(Player p, String cmd){
		cmd = cmd.replace("/gm ", "");
		String[] args = cmd.equals("/gm") ? new String[0] : cmd.split("\\s+");
		
		if(p.hasPermission("essentials.gamemode") || p.hasPermission("essentials.gm") || p.hasPermission("essentials.*")){
		
		if(args.length == 0){
			
			String gamemode = "";
			// Maps the numeric mode value to a name, and any other value leaves the name empty.
			int gm = p.getGameMode().getValue();
			if(gm == 0) gamemode = "SURVIVAL";
			if(gm == 1) gamemode = "CREATIVE";
			if(gm == 2) gamemode = "ADVENTURE";
		
			// The regex swaps an ampersand code for the section-sign code, so "&6" becomes "§6"
			// before sending.
			p.sendMessage(ChatColor.GOLD + Main.msgs.getString("yourgamemode").replace("<gamemode>", gamemode).replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
		
		
		// A valid code changes the sender's own mode without sending any confirmation.
		if(args.length == 1){
			if(args[0].equals("1")){
				p.setGameMode(GameMode.CREATIVE);
			}else if (args[0].equals("0")){
				p.setGameMode(GameMode.SURVIVAL);
			}else if (args[0].equals("2")){
				p.setGameMode(GameMode.ADVENTURE);
			}else{
				p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /gm <0/1/2>");
			return;
			}
		}
		
		if(args.length == 2){
			// The target in the second slot is checked first, so an offline target is reported
			// even when the mode code is invalid.
			if(Bukkit.getPlayer(args[1]) == null){
				p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
			}
			Player pp = Bukkit.getPlayer(args[1]);
			if(args[0].equals("1")){
				pp.setGameMode(GameMode.CREATIVE);
			}else if(args[0].equals("0")){
				pp.setGameMode(GameMode.SURVIVAL);
			}else if(args[0].equals("2")){
				pp.setGameMode(GameMode.ADVENTURE);
			}else{
				p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /gm <0/1/2>");
				return;
			}
			// Confirms with the numeric mode read back from the target, for example 1 after
			// switching to creative.
			p.sendMessage(ChatColor.GREEN + "Gamemode hrace " + ChatColor.GOLD + pp.getName() + ChatColor.GREEN + " byl zmenen na " + ChatColor.GOLD + pp.getGameMode().getValue() + ChatColor.GREEN + "!");
			return;
		}	
		
		if(args.length > 2){
			p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /gm <0/1/2>");
			return;
		}
		
		}else{
			p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
		}
	}
	
	/**
	 * Variant for non-player senders, which strips a leading "gm " without a slash. With no target
	 * there is no player whose mode could change, so the zero- and one-argument cases only send
	 * the console-cannot message.
	 */
	public CmdGm(CommandSender p, String cmd){
		cmd = cmd.replaceFirst("^gm ", "");
		String[] args = cmd.split("\\s+");
		
		if(p.hasPermission("essentials.gamemode") || p.hasPermission("essentials.gm") || p.hasPermission("essentials.*")){
		
		if(args.length == 0){
			p.sendMessage(ChatColor.GOLD + Main.msgs.getString("consolecannot").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
		
		
		if(args.length == 1){
			p.sendMessage(ChatColor.GOLD + Main.msgs.getString("consolecannot").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
		
		if(args.length == 2){
			if(Bukkit.getPlayer(args[1]) == null){
				p.sendMessage(ChatColor.RED + Main.msgs.getString("notonline").replaceAll("(&([a-f-l0-9]))", "§$2"));
			return;
			}
			Player pp = Bukkit.getPlayer(args[1]);
			if(args[0].equals("1")){
				pp.setGameMode(GameMode.CREATIVE);
			}else if(args[0].equals("0")){
				pp.setGameMode(GameMode.SURVIVAL);
			}else if(args[0].equals("2")){
				pp.setGameMode(GameMode.ADVENTURE);
			}else{
				p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /gm <0/1/2>");
				return;
			}
			p.sendMessage(ChatColor.GREEN + "Gamemode hrace " + ChatColor.GOLD + pp.getName() + ChatColor.GREEN + " byl zmenen na " + ChatColor.GOLD + pp.getGameMode().getValue() + ChatColor.GREEN + "!");
			return;
		}	
		
		if(args.length > 2){
			p.sendMessage(ChatColor.RED + Main.msgs.getString("badarguments").replaceAll("(&([a-f-l0-9]))", "§$2") + " /gm <0/1/2>");
			return;
		}
		
	}else{
		p.sendMessage(ChatColor.RED + Main.msgs.getString("noperm").replaceAll("(&([a-f-l0-9]))", "§$2"));
		return;
	}
	
	
}
}

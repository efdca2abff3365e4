/*
 * Plugin entry point that, on enable, loads messages, bans, ban reasons, warps, kits and a message
 * of the day into static fields shared with the command classes. It then routes console and player
 * commands to those classes by their first word. Handled player commands are cancelled so the
 * server does not run them too, and prefixes listed under Disabledcmd are skipped. Event handlers
 * style warp and heal signs and run them on right-click, send the message of the day and enforce
 * stored bans shortly after join, admit permitted players to a full server and block chat from muted
 * names.
 */
package nornetec.dakessentials;

import cmds.CmdBan;
import cmds.CmdBanip;
import cmds.CmdBroadcast;
import cmds.CmdClear;
import cmds.CmdFly;
import cmds.CmdGm;
import cmds.CmdHeal;
import cmds.CmdKick;
import cmds.CmdKit;
import cmds.CmdLag;
import cmds.CmdMute;
import cmds.CmdSetwarp;
import cmds.CmdSpeed;
import cmds.CmdTp;
import cmds.CmdTphere;
import cmds.CmdUnban;
import cmds.CmdUnmute;
import cmds.CmdVanish;
import cmds.CmdWarp;
import cmds.CmdWarps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import util.MessageFile;

public class Main extends JavaPlugin implements Listener{
	/**
	 * Lines of motd.txt in file order, refilled by loadMotd and read by the delayed join task.
	 */
	List<String> motd = new ArrayList<String>();
	public static File pluginFolder;
	public static File banFile;
	public static File warpFile;
	public static File msgFile;
	public static File banreasonFile;
	public static FileConfiguration bans; 
	public static FileConfiguration warps; 
	public static FileConfiguration msgs;
	public static FileConfiguration banreasons;
	/**
	 * Value of the "banned" key in banned.yml, reread by every loadBans call.
	 */
	public static String banlist;
	/**
	 * Player names whose chat onChat cancels; List.contains compares exactly, so case matters.
	 */
	public static List<String> mutelist = new ArrayList<String>();
	public static Map<String, Boolean> opt = new HashMap<String, Boolean>();
	public static List<Player> vanished = new ArrayList<Player>();
	/**
	 * Assigned first in onEnable; the join task schedules against it.
	 */
	public static Plugin plugin = null;
	public static FileConfiguration cfg = null;
	public void onEnable() {		
		plugin = this;
		// Runs Lag every tick (period 1) starting after 100 ticks, about five seconds at 20 ticks
		// per second.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Lag(), 100L, 1L);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

	    starttime = System.currentTimeMillis();
		pluginFolder = this.getDataFolder();
		// Writes the bundled config only when none exists, so getConfig below sees saved settings
		// if present.
		saveDefaultConfig();
		loadMotd();
		loadBans();
		loadBanreasons();
		loadWarps();
		loadMsg();
		Kit.loadKits();
		cfg = this.getConfig();
		// While the setup flag is false, MessageFile is run with the console and "en" on every
		// enable.
		if (!getConfig().getBoolean("setup")) {
		new MessageFile(Bukkit.getConsoleSender(), "en");
		}
		try {
			// Writes the current msgs contents back to messages.yml after the optional MessageFile
			// step.
			msgs.save(msgFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onDisable() {
	}
	/**
	 * Creates the folder and an empty banned.yml if missing, then loads it; failures are swallowed
	 * and leave bans empty, so banlist is empty when the key or file is absent.
	 */
	public void loadBans(){
		try
		{
			banFile = new File(pluginFolder, "banned.yml");
			bans = new YamlConfiguration();
		 
			if (!pluginFolder.exists()) { pluginFolder.mkdir(); }
			if (!banFile.exists()){ banFile.createNewFile(); }
			
			bans.load(banFile);
		}
		catch (Exception exception) {
			
		}
		banlist = bans.getString("banned", "");
	}
	/**
	 * Same create-then-load pattern for bans.yml, which onJoin queries with "<name>.reason" and
	 * "<dashed-ip>.reason" keys.
	 */
	public void loadBanreasons(){
		try
		{
			banreasonFile = new File(pluginFolder, "bans.yml");
			banreasons = new YamlConfiguration();
		 
			if (!pluginFolder.exists()) { pluginFolder.mkdir(); }
			if (!banreasonFile.exists()){ banreasonFile.createNewFile(); }
			
			banreasons.load(banreasonFile);
		}
		catch (Exception exception) {
			// A bans.yml that fails to load is not written over: saving to no file fails and is printed.
			exception.printStackTrace();
			banreasonFile = null;
		}
	}
	/**
	 * messages.yml holds the colour-coded texts looked up by key across this class; a failed load
	 * leaves msgs empty.
	 */
	public void loadMsg(){
		try
		{
			msgFile = new File(pluginFolder, "messages.yml");
			msgs = new YamlConfiguration();
		 
			if (!pluginFolder.exists()) { pluginFolder.mkdir(); }
			if (!msgFile.exists()){ msgFile.createNewFile(); }
			
			msgs.load(msgFile);
		}
		catch (Exception exception) {
			
		}
	}
	/**
	 * warps.yml is written back by saveWarps after warp changes.
	 */
	public void loadWarps(){
		try
		{
			warpFile = new File(pluginFolder, "warps.yml");
			warps = new YamlConfiguration();
		 
			if (!pluginFolder.exists()) { pluginFolder.mkdir(); }
			if (!warpFile.exists()){ warpFile.createNewFile(); }
			
			warps.load(warpFile);
		}
		catch (Exception exception) {
			// A warps.yml that fails to load is not written over: saving to no file fails and is printed.
			exception.printStackTrace();
			warpFile = null;
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCmd(ServerCommandEvent e){
		String msg = e.getCommand();
		// Splits on any whitespace run, e.g. "kick  Bob spam" gives ["kick", "Bob", "spam"], with
		// args[0] the command word.
		String[] args = msg.split("\\s+");
		// Commands listed under "Disabledcmd" are left to other handlers
		for(String s : getConfig().getStringList("Disabledcmd")){
			// A plain case-sensitive prefix test on the whole text, so an entry "ban" also skips
			// "banip" and "banlist".
			if (msg.startsWith(s)){
				return;
			}
		}
		// Only these commands are routed from the console; tphere, vanish, setwarp and warp are
		// handled only for players.
		if (args[0].equalsIgnoreCase("lag") || args[0].equalsIgnoreCase("mem") || args[0].equalsIgnoreCase("lagmem") || args[0].equalsIgnoreCase("gc")){
			new CmdLag(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("tp")){
			new CmdTp(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("kit")){
			new CmdKit(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("heal")){
			new CmdHeal(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("fly")){
			new CmdFly(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("gm")){
			new CmdGm(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("speed")){
			new CmdSpeed(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("warps")){
			new CmdWarps(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("clear")){
			new CmdClear(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("kick")){
			new CmdKick(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("mute")){
			new CmdMute(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("unmute")){
			new CmdUnmute(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("ban")){
			new CmdBan(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("banip")){
			new CmdBanip(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("unban")){
			new CmdUnban(e.getSender(), msg);
			return;
		}
		if (args[0].equalsIgnoreCase("broadcast") || args[0].equalsIgnoreCase("bc")){
			new CmdBroadcast(e.getSender(), msg);
			return;
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCmd(PlayerCommandPreprocessEvent e){
		String msg = e.getMessage();
		String[] args = msg.split("\\s+");
		// Entries must include the slash to match here, e.g. "/kit"; a bare "kit" only skips the
		// console handler.
		for(String s : getConfig().getStringList("Disabledcmd")){
			if (msg.startsWith(s)){
				return;
			}
		}
		if (args[0].equalsIgnoreCase("/lag") || args[0].equalsIgnoreCase("/mem") || args[0].equalsIgnoreCase("/lagmem") || args[0].equalsIgnoreCase("/gc")){
			new CmdLag(e.getPlayer(), msg);
			// Cancelling stops the server from also dispatching the command it was just handled
			// as.
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/tp")){
			new CmdTp(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/kit")){
			new CmdKit(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/heal")){
			new CmdHeal(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/fly")){
			new CmdFly(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		// /s is an alias for /tphere.
		if (args[0].equalsIgnoreCase("/tphere") || args[0].equalsIgnoreCase("/s")){
			new CmdTphere(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/gm")){
			new CmdGm(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/speed")){
			new CmdSpeed(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/vanish")){
			new CmdVanish(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/warps")){
			new CmdWarps(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/clear")){
			new CmdClear(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/setwarp") || args[0].equalsIgnoreCase("/createwarp")){
			new CmdSetwarp(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/warp")){
			new CmdWarp(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/kick")){
			new CmdKick(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/mute")){
			new CmdMute(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/unmute")){
			new CmdUnmute(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/ban")){
			new CmdBan(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/banip")){
			new CmdBanip(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/unban")){
			new CmdUnban(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
		if (args[0].equalsIgnoreCase("/broadcast") || args[0].equalsIgnoreCase("/bc")){
			new CmdBroadcast(e.getPlayer(), msg);
			e.setCancelled(true);
			return;
		}
	}
	@EventHandler
	public void onSign(SignChangeEvent e){
		Player p = e.getPlayer();
		if(e.getLine(0).contains("[Warp]") || e.getLine(0).contains("warp") || e.getLine(0).contains("Warp") ){
			if (p.hasPermission("essentials.warp.signcreate") || p.hasPermission("essentials.*")){
				e.setLine(0, ChatColor.AQUA + "" + ChatColor.BOLD + "[Warp]");
				p.sendMessage((msgs.getString("warpsignc")).replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
			}
		}
		if(e.getLine(0).contains("[Heal]") || e.getLine(0).contains("heal") || e.getLine(0).contains("Heal") ){
			// Heal signs are gated by the same warp sign-create permission as warp signs.
			if (p.hasPermission("essentials.warp.signcreate") || p.hasPermission("essentials.*")){
				e.setLine(0, ChatColor.AQUA + "" + ChatColor.BOLD + "[Heal]");
				p.sendMessage((msgs.getString("healsignc")).replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));

			}
		}
		// Runs after the tag rewrite, translating & codes on all four lines (indexes 0 to 3) for
		// permitted players.
		if (p.hasPermission("essentials.coloredsign") || p.hasPermission("essentials.*")){
			for(int i = 0; i <= 3; i++){
				String line = e.getLine(i);
				line = ChatColor.translateAlternateColorCodes('&', line);
				e.setLine(i, line);
			}
		}
	}
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e){
		// Only right-clicks on a block are handled, and the sign state is read again on each
		// click.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if (e.getClickedBlock().getState() instanceof Sign){
				Sign s = (Sign) e.getClickedBlock().getState();
				String[] lines = s.getLines();
				// A warp sign needs a name on its second line, e.g. [Warp] over "spawn" runs
				// CmdWarp as if the player typed "/warp spawn".
				if (lines[0].contains("[Warp]") && !lines[1].isEmpty()){
					new CmdWarp(e.getPlayer(), "/warp "+lines[1]);
				}
				if (lines[0].contains("[Heal]")){
					new CmdHeal(e.getPlayer(), "/heal");
				}
			}
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		 final Player p = e.getPlayer();			    
		 // Waits 20 ticks, about one second, before sending the message of the day and checking
		 // bans.
		 Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){

		        public void run() {
		        	// Colour codes are applied per line, and null entries are skipped.
		        	for (String s : motd){
		        		if(s != null){
		        			p.sendMessage(s.replaceAll("(&([a-f-l0-9]))", "\u00A7$2")); 
		        		}
		        	} 	
		        	// IP bans are stored with dashes instead of dots in the key
		    		String ipstring = p.getAddress().getAddress().getHostAddress().replaceAll("\\.", "-");
		    		// An IP ban is a reason stored under the dashed address, e.g. key
		    		// "1-2-3-4.reason" for address 1.2.3.4.
		    		if (banreasons.getString(ipstring+".reason") != null){
		    			p.kickPlayer((msgs.getString("ipban")).replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
		    		}
		    		// Name bans are keyed by the lowercased name, so "Steve" is looked up as
		    		// "steve.reason".
		    		if (banreasons.getString(p.getName().toLowerCase()+".reason") != null){
		    			p.kickPlayer((msgs.getString("ban")).replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
		    		}
		        }
	      }, 20L);

	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onLogin(PlayerLoginEvent e){
		Player p = e.getPlayer();
		if (e.getResult() == PlayerLoginEvent.Result.KICK_FULL && (p.hasPermission("essentials.joinfullserver") || p.hasPermission("essentials.*"))){
			e.allow();
		}
	}
	/**
	 * Reads motd.txt line by line into motd. The list is cleared only after the file opens, so a
	 * missing file keeps the previous lines and just prints the exception.
	 */
	public void loadMotd() {

	    File folder = getDataFolder();
	    File dataFile = new File(folder+"/motd.txt");

	    try {
	        BufferedReader br = new BufferedReader(new FileReader(dataFile));
	        String line = br.readLine();
	        motd.clear();

	        while (line != null) {
	            motd.add(line);
	            line = br.readLine();
	        }
	        br.close();
	    } catch (IOException ex) {
	        System.out.println(ex.toString());
	    }
	}
	public static long starttime = 0;
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
    	// Muted players get the "muted" message and their chat is cancelled.
    	if(mutelist.contains(e.getPlayer().getName())){
    		e.getPlayer().sendMessage((msgs.getString("muted")).replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
    		e.setCancelled(true);
    	}
    }
	/**
	 * Writes warps to warps.yml; errors are printed, not thrown.
	 */
	public static void saveWarps() {
		try {
			warps.save(warpFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves both ban files in order; if the first save throws, the second is skipped.
	 */
	public static void saveBans() {
		try {
			bans.save(banFile);
			banreasons.save(banreasonFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Handles only the essentials command; with no arguments or "help" and help permission it prints the
	 * command list with colour codes applied, then returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("essentials")) {
			if ((args.length == 0 || args[0].equals("help")) && (sender.hasPermission("essentials.help") || sender.hasPermission("essentials.*"))){
				sender.sendMessage(("&4/essentials help").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&4/essentials reload").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&4/essentials setup <en/cz>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				
				sender.sendMessage(("&4/lag").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&4/kick all").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				
				sender.sendMessage(("&6/ban <player> <reason>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&6/kick <player> <reason>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&6/banip <player> <reason>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&6/mute <player>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&6/unban <player/ip>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&6/unmute <player>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/broadcast <msg>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/tp <player>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/fly (player)").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/tphere <player/all>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/gm <0/1/2> (player)").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/setwarp <warp>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/warp <warp>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/vanish").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				sender.sendMessage(("&e/speed <1-10> (player)").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));

				return true;
			}
			// reload rereads motd, bans, warps, messages, kits and config, then returns true.
			if (args.length == 1 && args[0].equals("reload") && (sender.hasPermission("essentials.reload") || sender.hasPermission("essentials.*"))) {
					// loadBanreasons is not called here, so bans.yml keeps its in-memory contents.
					loadMotd();
					loadBans();
					loadWarps();
					loadMsg();
					Kit.loadKits();
					reloadConfig();
					sender.sendMessage(("&aDakEssentials is now loaded with the fresh settings!").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
					return true;
			}
			if (args.length > 0 && args[0].equals("setup") && (sender.hasPermission("essentials.setup") || sender.hasPermission("essentials.*"))) {
				// Needs exactly one language argument, e.g. "/essentials setup cz". It passes that
				// argument to MessageFile, reloads the files and config, then saves the config;
				// kits are not reloaded here.
				if(args.length == 2){
					new MessageFile(sender, args[1]);
					loadMotd();
					loadBans();
					loadWarps();
					loadMsg();
					reloadConfig();
					saveConfig();
					sender.sendMessage(("&aDakEssentials setup complete!").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));

				} else sender.sendMessage(("&4Please select your language /essentials setup <lang>").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
				return true;
	
			}
		}
		// Reached for unmatched arguments or missing permissions.
		return false;
	}
	
}

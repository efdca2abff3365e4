/*
 * Stand-in for the game server, the host that is not rebuilt: it loads plugins from their
 * plugin.yml, ticks 20 times a second and turns typed lines into what the game would do. Run as
 * `java -jar bukkit-standin-1.0.jar [MAX-PLAYERS]` in a folder holding plugins/; tests drive the
 * same class in-process.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final ConsoleCommandSender console = new ConsoleCommandSender();
	/** Online players by lowercased name. */
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final List<World> worlds = Arrays.asList(new World("world"));
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final File folder;
	private final int maxPlayers;
	private final PrintStream out;
	private boolean stopped;

	public Server(File folder, int maxPlayers, PrintStream out) {
		this.folder = folder;
		this.maxPlayers = maxPlayers;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), args.length > 0 ? Integer.parseInt(args[0]) : 20,
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles();
		for (File jar : jars == null ? new File[0] : jars) {
			if (jar.getName().endsWith(".jar")) {
				server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
			}
		}
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread() {
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
					for (String line = in.readLine(); line != null; line = in.readLine()) {
						lines.add(line);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				lines.add("stop");
			}
		};
		reader.setDaemon(true);
		reader.start();
		while (!server.stopped) {
			long next = System.currentTimeMillis() + 50;
			for (String line = lines.poll(); line != null && !server.stopped; line = lines.poll()) {
				server.handle(line);
			}
			server.tick(1);
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads and enables the plugin that the class loader's plugin.yml names. */
	public void load(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(loader, new File(folder, "plugins"));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void print(String line) {
		out.println(line);
	}

	public void kick(Player p, String reason) {
		// Removes the player and prints a line but fires no kick or quit event, unlike the game
		// server, which fires both when it kicks a player.
		if (players.remove(p.getName().toLowerCase()) != null) {
			print(p.getName() + " was kicked: " + reason);
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		stopped = true;
	}

	/** One typed line: a verb of the game, a player's line "NAME: TEXT", or a console command. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		String verb = words[0];
		String name = verb.endsWith(":") ? verb.substring(0, verb.length() - 1) : words.length > 1 ? words[1] : "";
		Player p = players.get(name.toLowerCase());
		if (p == null && (verb.endsWith(":") || Arrays.asList("move", "hurt", "sign", "click").contains(verb))) {
			print(name + " is not online");
		} else if (verb.endsWith(":")) {
			chat(p, line.substring(line.indexOf(':') + 1).trim());
		} else if (verb.equals("join")) {
			join(words);
		} else if (verb.equals("move")) {
			p.teleport(new Location(p.getLocation().getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4])));
			blockAt(p);
		} else if (verb.equals("hurt")) {
			p.setHealth(p.getHealth() - Integer.parseInt(words[2]));
			p.setFoodLevel(p.getFoodLevel() - Integer.parseInt(words[2]));
		} else if (verb.equals("sign")) {
			String[] signLines = Arrays.copyOf(line.trim().split("\\s+", 3)[2].split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) {
				signLines[i] = signLines[i] == null ? "" : signLines[i];
			}
			SignChangeEvent e = new SignChangeEvent(p, signLines);
			pluginManager.callEvent(e);
			if (!e.isCancelled()) {
				blockAt(p).setState(new Sign(signLines));
				Location at = p.getLocation();
				print("sign at " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ() + ": " + String.join("|", signLines));
			}
		} else if (verb.equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, blockAt(p)));
		} else if (verb.equals("list")) {
			for (Player q : players.values()) {
				print(q.toString());
			}
		} else if (verb.equals("stop")) {
			stop();
		} else if (!verb.isEmpty()) {
			pluginManager.callEvent(new ServerCommandEvent(console, line.trim()));
			dispatch(console, line.trim());
		}
	}

	private Block blockAt(Player p) {
		return p.getLocation().getWorld().blockAt(p.getLocation());
	}

	private void join(String[] words) {
		Player p = new Player(words[1], new InetSocketAddress(words[2], 0), Arrays.asList(words).subList(3, words.length),
				new Location(worlds.get(0), 8, 64, 8));
		PlayerLoginEvent login = new PlayerLoginEvent(p, players.size() >= maxPlayers ? PlayerLoginEvent.Result.KICK_FULL : PlayerLoginEvent.Result.ALLOWED,
				"The server is full!");
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(p.getName() + " could not join: " + login.getKickMessage());
			return;
		}
		players.put(p.getName().toLowerCase(), p);
		blockAt(p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
	}

	private void chat(Player p, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(p, text);
			pluginManager.callEvent(e);
			if (!e.isCancelled()) {
				dispatch(p, text.substring(1));
			}
		} else {
			// The event is fired on the calling thread and carries no message or recipients, so a
			// listener cannot change the text or who receives it. The game server fires it off the
			// main thread and sends the event's message to its recipients.
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p);
			pluginManager.callEvent(e);
			if (!e.isCancelled()) {
				Bukkit.broadcastMessage("<" + p.getName() + "> " + text);
			}
		}
	}

	/** Hands a command of a plugin's plugin.yml to that plugin. */
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split("\\s+");
		for (JavaPlugin plugin : plugins) {
			if (plugin.hasCommand(words[0])) {
				// Every plugin that lists the command receives it, and the boolean that onCommand
				// returns is dropped. Bukkit runs one plugin's command and sends its usage text
				// when onCommand returns false.
				plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}

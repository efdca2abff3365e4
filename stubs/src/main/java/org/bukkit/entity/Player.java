/*
 * Stand-in for the game server's API: a player online, with exactly the permissions given on joining.
 */
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
	private final String name;
	private final InetSocketAddress address;
	private final Collection<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffectType> effects = new ArrayList<PotionEffectType>();
	/** Names of the players who cannot see this one. */
	private final List<String> hiddenFrom = new ArrayList<String>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int food = 20;
	private boolean flying, allowFlight;
	private float flySpeed = 0.1f, walkSpeed = 0.2f;

	public Player(String name, InetSocketAddress address, Collection<String> permissions, Location location) {
		this.name = name;
		this.address = address;
		this.permissions = permissions;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public boolean hasPermission(String permission) {
		// Only an exact match among the names given on joining counts; unlike Bukkit, there is no
		// operator status, no default permission and no child permissions.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		Bukkit.getServer().kick(this, reason);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Unlike Bukkit, which throws IllegalArgumentException for health below zero or above the
		// maximum, this stub stores any value.
		this.health = health;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		// Bukkit throws IllegalArgumentException when flying is turned on while flight is not
		// allowed; this stub accepts it.
		this.flying = flying;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		// Unlike Bukkit, which also stops a flying player when flight is disallowed, this stub
		// leaves flying unchanged.
		this.allowFlight = allowFlight;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	public void setFlySpeed(float flySpeed) {
		// Bukkit throws IllegalArgumentException for speeds outside -1 to 1, for both fly and walk
		// speed; this stub stores any value.
		this.flySpeed = flySpeed;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void teleport(Player target) {
		this.location = target.getLocation();
	}

	public void addPotionEffect(PotionEffect effect) {
		// Only the effect type is kept, so duration and amplifier are lost, the effect never runs
		// out, and the same type can be listed twice.
		effects.add(effect.getType());
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** This player no longer sees the other. */
	public void hidePlayer(Player other) {
		other.hiddenFrom.add(name);
	}

	public void showPlayer(Player other) {
		other.hiddenFrom.remove(name);
	}

	/** The line that the server's list verb prints. */
	public String toString() {
		return name + ": " + location + " " + gameMode + " health " + health + " food " + food + " flying " + flying
				+ (allowFlight ? " (allowed)" : "") + " fly " + flySpeed + " walk " + walkSpeed + " items " + inventory
				+ " effects " + effects + " hidden from " + hiddenFrom;
	}
}

/*
 * Stand-in for the game server's API: a position in a world, with the direction faced.
 */
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	/**
	 * Gives the world name and coordinates without yaw and pitch, unlike Bukkit, whose toString
	 * names each field.
	 */
	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z;
	}
}

// Stand-in for the Bukkit API: an animal.
package org.bukkit.entity;

import org.bukkit.World;

public class Animals extends Entity {
	public Animals(World world) {
		super(world);
	}
}

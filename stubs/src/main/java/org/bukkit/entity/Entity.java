// Stand-in for the Bukkit API: a thing in a world; one that is neither item, animal nor monster.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
	private final World world;

	public Entity(World world) {
		this.world = world;
	}

	public void remove() {
		world.removeEntity(this);
	}
}

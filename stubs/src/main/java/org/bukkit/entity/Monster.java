// Stand-in for the Bukkit API: a monster.
package org.bukkit.entity;

import org.bukkit.World;

public class Monster extends Entity {
	public Monster(World world) {
		super(world);
	}
}

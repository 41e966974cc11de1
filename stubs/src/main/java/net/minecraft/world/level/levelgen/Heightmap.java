// Stand-in for Minecraft 1.17.1's Heightmap: the type of height the mod asks for.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		OCEAN_FLOOR_WG
	}
}

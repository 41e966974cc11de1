// Stand-in for Minecraft 1.17.1's GenerationStep: the step the mod's features generate in.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
	public enum Decoration {
		SURFACE_STRUCTURES
	}
}

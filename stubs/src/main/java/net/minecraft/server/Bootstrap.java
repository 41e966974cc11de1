// Stand-in for Minecraft 1.17.1's Bootstrap: loads the blocks into their registry, as the game does before anything else.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
	public static void m_135870_() {
		if (Blocks.f_50016_ == null || Registry.f_122824_.m_6566_().isEmpty())
			throw new IllegalStateException("Unable to load registries");
	}
}

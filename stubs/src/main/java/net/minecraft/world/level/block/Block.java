// Stand-in for Minecraft 1.17.1's Block; its id is its name in Registry.f_122824_.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final BlockState defaultBlockState = new BlockState(this);

	public final BlockState m_49966_() {
		return defaultBlockState;
	}
}

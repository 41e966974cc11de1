// Stand-in for Minecraft 1.17.1's BlockState: a block in one of its states.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
	private final Block owner;

	public BlockState(Block owner) {
		this.owner = owner;
	}

	public Block m_60734_() {
		return owner;
	}

	/**
	 * Only this air counts here; the game's check also takes cave and void air.
	 */
	public boolean m_60795_() {
		return owner == Blocks.f_50016_;
	}
}

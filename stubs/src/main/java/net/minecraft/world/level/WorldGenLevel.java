// Stand-in for Minecraft 1.17.1's WorldGenLevel: the world as a feature sees it while it generates.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel {
	ServerLevel m_6018_();

	int m_6924_(Heightmap.Types type, int x, int z);

	BlockState m_8055_(BlockPos pos);

	default boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	int m_141937_();
}

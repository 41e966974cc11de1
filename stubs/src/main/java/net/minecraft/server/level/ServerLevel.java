// Stand-in for Minecraft 1.17.1's ServerLevel, as a flat world: every column is one surface block at a given height,
// with air above and below; in the Nether, as in the game, a bedrock roof at 127 tops each column and sets its height.
// It keeps the structures placed in it instead of their blocks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class ServerLevel extends Level implements WorldGenLevel {
	private static final int NETHER_ROOF = 127;
	public final List<Placement> placements = new ArrayList<>();
	private final StructureManager structureManager = new StructureManager();
	private final Block surface;
	private final int surfaceHeight;

	public ServerLevel(ResourceKey<Level> dimension, Block surface, int surfaceHeight) {
		super(dimension);
		this.surface = surface;
		this.surfaceHeight = surfaceHeight;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public StructureManager m_8875_() {
		return structureManager;
	}

	@Override
	public int m_141937_() {
		return 0;
	}

	/**
	 * The type is ignored here; the game keeps a separate height for each type.
	 */
	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		return (m_46472_() == f_46429_ ? NETHER_ROOF : surfaceHeight) + 1;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		if (m_46472_() == f_46429_ && pos.m_123342_() == NETHER_ROOF)
			return Blocks.f_50752_.m_49966_();
		return (pos.m_123342_() == surfaceHeight ? surface : Blocks.f_50016_).m_49966_();
	}

	public record Placement(ResourceLocation template, BlockPos pos, Mirror mirror, Rotation rotation) {
	}
}

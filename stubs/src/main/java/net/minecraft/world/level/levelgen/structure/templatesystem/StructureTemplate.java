// Stand-in for Minecraft 1.17.1's StructureTemplate: placing it records the placement in the level instead of
// setting its blocks; an empty template places nothing, as in the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.WorldGenLevel;

public class StructureTemplate {
	private final ResourceLocation name;
	private final boolean empty;

	public StructureTemplate(ResourceLocation name, boolean empty) {
		this.name = name;
		this.empty = empty;
	}

	public boolean m_74536_(WorldGenLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
		if (empty)
			return false;
		level.m_6018_().placements.add(new ServerLevel.Placement(name, pos, settings.mirror, settings.rotation));
		return true;
	}
}

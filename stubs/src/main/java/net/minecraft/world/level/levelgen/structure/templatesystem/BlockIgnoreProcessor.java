// Stand-in for Minecraft 1.17.1's BlockIgnoreProcessor, whose f_74046_ skips structure blocks; the stand-in's
// templates place no blocks, so there is nothing for it to skip.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class BlockIgnoreProcessor {
	public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor();
}

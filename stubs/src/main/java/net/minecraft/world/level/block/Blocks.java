// Stand-in for Minecraft 1.17.1's Blocks: the blocks the mod names, air and the Nether's bedrock, each registered under its game id.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these eleven blocks are registered, so names like stone, valid in the game, find nothing
 * here.
 */
public class Blocks {
	public static final Block f_50016_ = m_50795_("air", new Block());
	public static final Block f_50752_ = m_50795_("bedrock", new Block());
	public static final Block f_50440_ = m_50795_("grass_block", new Block());
	public static final Block f_50599_ = m_50795_("podzol", new Block());
	public static final Block f_50493_ = m_50795_("dirt", new Block());
	public static final Block f_49994_ = m_50795_("gravel", new Block());
	public static final Block f_49992_ = m_50795_("sand", new Block());
	public static final Block f_50129_ = m_50795_("clay", new Block());
	public static final Block f_50134_ = m_50795_("netherrack", new Block());
	public static final Block f_50690_ = m_50795_("warped_nylium", new Block());
	public static final Block f_50699_ = m_50795_("crimson_nylium", new Block());

	private static Block m_50795_(String id, Block block) {
		return Registry.m_122965_(Registry.f_122824_, new ResourceLocation(id), block);
	}
}

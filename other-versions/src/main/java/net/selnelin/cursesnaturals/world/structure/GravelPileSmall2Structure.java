/*
 * Stamps the curses_naturals:gravelpilesmall2 structure template into the world during generation.
 * On the mod bus, registerFeature builds an anonymous Feature, wraps it in a ConfiguredFeature
 * with a placement, stores both in static fields and registers them. On the Forge bus,
 * addFeatureToBiomes hands that ConfiguredFeature to the "swamp" and "swamp_hills" biomes. Each
 * run of the feature first rolls a chance, then makes two or three tries at random columns of the
 * chunk, placing the template wherever the block under the OCEAN_FLOOR_WG height is one of five
 * accepted blocks.
 */
package net.selnelin.cursesnaturals.world.structure;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.Mirror;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GravelPileSmall2Structure
{

	private static Feature<NoFeatureConfig> feature = null;

	/**
	 * registerFeature writes this field, and the supplier added in addFeatureToBiomes reads it
	 * each time it is called, so that supplier yields null if it is asked before registration has
	 * run.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler
	{

		@SubscribeEvent
		public static void registerFeature(final RegistryEvent.Register<Feature<?>> event)
		{

			feature = new Feature<NoFeatureConfig>(NoFeatureConfig.field_236558_a_)
			{
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos,
						NoFeatureConfig config)
				{
					// Shifting right then left by 4 clears the low four bits, which rounds down to
					// a multiple of 16 for negatives too: x=37 gives 32, and x=-5 gives -16. The
					// later nextInt(16) offsets of 0..15 then keep every try inside one 16-wide
					// column range.
					final int ci = pos.func_177958_n() >> 4 << 4;
					final int ck = pos.func_177952_p() >> 4 << 4;
					//Location
					final RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
					{
						dimensionCriteria = true;
					}
					if (!dimensionCriteria)
					{
						return false;
					}
					// nextInt(1000000)+1 lies in 1..1000000, so the test passes for 7500 of a
					// million values, a 0.75% chance per call. Failing it still returns true.
					if (random.nextInt(1000000) + 1 <= 7500)
					{
						{
							// nextInt(2) gives 0 or 1, so there are two or three tries.
							final int count = random.nextInt(2) + 2;
							for (int a = 0; a < count; a++)
							{
								int i = ci + random.nextInt(16);
								int k = ck + random.nextInt(16);
								int j = world.func_201676_a(Heightmap.Type.OCEAN_FLOOR_WG, i, k);
								// The block one below the OCEAN_FLOOR_WG height is the one that
								// gets tested, and the template origin is later set at that same
								// block.
								j -= 1;
								final BlockState blockAt = world.func_180495_p(new BlockPos(i, j, k));
								boolean blockCriteria = false;
								if (blockAt.func_177230_c() == Blocks.field_150351_n)
								{
									blockCriteria = true;
								}
								if (blockAt.func_177230_c() == Blocks.field_150354_m)
								{
									blockCriteria = true;
								}
								if (blockAt.func_177230_c() == Blocks.field_150346_d)
								{
									blockCriteria = true;
								}
								if (blockAt.func_177230_c() == Blocks.field_196658_i)
								{
									blockCriteria = true;
								}
								if (blockAt.func_177230_c() == Blocks.field_150435_aG)
								{
									blockCriteria = true;
								}
								// A try that finds none of the five blocks draws no rotation or
								// mirror and moves to the next column.
								if (blockCriteria)
								{
									final Rotation rotation = Rotation.values()[random.nextInt(4)];
									// nextInt(2) can index only the first two entries of
									// Mirror.values().
									final Mirror mirror = Mirror.values()[random.nextInt(2)];
									BlockPos spawnTo = new BlockPos(i + 0, j + 0, k + 0);
									i = spawnTo.func_177958_n();
									j = spawnTo.func_177956_o();
									k = spawnTo.func_177952_p();
									final Template template = world.func_201672_e().func_184163_y()
											.func_200220_a(new ResourceLocation("curses_naturals", "gravelpilesmall2"));
									// A missing template ends the whole call with false, even if
									// earlier tries in the loop already placed copies.
									if (template == null)
									{
										return false;
									}
									template.func_237144_a_(world, spawnTo, new PlacementSettings()
											.func_186220_a(rotation).func_189950_a(random).func_186214_a(mirror)
											.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a).func_186218_a(null)
											.func_186222_a(false), random);
								}
							}
						}
					}
					return true;
				}
			};

			configuredFeature = feature.func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(
					Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e));

			event.getRegistry().register(feature.setRegistryName("gravel_pile_small_2"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("curses_naturals:gravel_pile_small_2"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event)
	{
		boolean biomeCriteria = false;
		if (new ResourceLocation("swamp_hills").equals(event.getName()))
		{
			biomeCriteria = true;
		}
		if (new ResourceLocation("swamp").equals(event.getName()))
		{
			biomeCriteria = true;
		}
		if (!biomeCriteria)
		{
			return;
		}
		event.getGeneration().getFeatures(GenerationStage.Decoration.SURFACE_STRUCTURES)
				.add(() -> configuredFeature);
	}

}

/*
 * Checks the mod end to end. loadMod loads it once and posts feature registration into FEATURES.
 * Each helper then posts a BiomeLoadingEvent into a fresh BiomeGenerationSettingsBuilder and reads
 * the SURFACE_STRUCTURES features the biome received. Placement tests place one of those features
 * at CHUNK with a Random scripted by draws, then compare the placements the level recorded. draws
 * fails on any value not below its bound and on running out of values, so the number and order of
 * the mod's draws are tested too.
 */
package net.selnelin.cursesnaturals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;

// The mod as the game joins it: loaded by its mods.toml, its events posted, its features placed through the
// configured features a biome received, in a flat world whose surface block is at height 63.
class CursesNaturalsModTest {
	/**
	 * Shared by all tests; the biome helpers post each BiomeLoadingEvent on its forgeBus.
	 */
	private static final ModLoader MOD_LOADER = new ModLoader();
	private static final ForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>();
	/**
	 * Origin of every placement call; the expected x and z below are its 32 and 48 plus the drawn
	 * offsets.
	 */
	private static final BlockPos CHUNK = new BlockPos(32, 0, 48);

	/**
	 * Runs once for the class, so FEATURES and what lands in the static BuiltinRegistries are
	 * shared by every test.
	 */
	@BeforeAll
	static void loadMod() throws Exception {
		MOD_LOADER.loadMods();
		MOD_LOADER.modBus.post(new RegistryEvent.Register<>(FEATURES));
	}

	@Test
	void registersEachFeatureAndItsConfiguredFeatureByName() {
		// Twenty names: eight fallen trees, eight wood piles and four gravel piles, the same count
		// eachFeatureTurnsItsTemplateToAnyOfTheFourRotations reaches.
		List<String> names = List.of("fallen_treeoak", "fallen_tree_birch", "fallen_tree_spruce", "fallen_tree_jungle", "fallen_tree_dark_oak",
				"fallen_tree_acacia", "fallen_tree_warped", "fallen_tree_crimson", "pile_wood_oak", "pile_wood_birch", "pile_wood_spruce",
				"pile_wood_jungle", "pile_wood_dark_oak", "pile_wood_acacia", "pile_wood_warped", "pile_wood_crimson", "gravel_pile_small_1",
				"gravel_pile_small_2", "gravel_pile_large_1", "gravel_pile_large_2");
		// Compares paths only; both sides are sorted, so registration order does not matter.
		assertEquals(names.stream().sorted().toList(), FEATURES.getKeys().stream().map(ResourceLocation::m_135815_).sorted().toList());
		// Every feature needs a configured feature under its own name whose feature carries that
		// name; orElseThrow fails the test when the name is absent.
		for (ResourceLocation name : FEATURES.getKeys())
			assertEquals(name, BuiltinRegistries.f_123861_.m_6612_(name).orElseThrow().f_65377_.getRegistryName());
	}

	@Test
	void addsEachFeatureToItsOwnBiomesOnly() throws Exception {
		// taiga has no namespace and so becomes minecraft:taiga, the form swamp is given in full
		// below.
		assertEquals(List.of("fallen_tree_spruce", "pile_wood_spruce"), names("taiga"));
		assertEquals(List.of("gravel_pile_large_1", "gravel_pile_large_2", "gravel_pile_small_1", "gravel_pile_small_2"), names("minecraft:swamp"));
		assertEquals(List.of("fallen_tree_warped", "pile_wood_warped"), names("warped_forest"));
		assertEquals(List.of(), names("desert"));
	}

	@Test
	void fallenTreePlacesItsTemplateOnTheSurfaceAtTheDrawnOffsetMirrorAndRotation() throws Exception {
		ServerLevel level = new ServerLevel(Level.f_46428_, Blocks.f_50440_, 63);
		// The draws are read in turn: 4999 passes the chance, where 5000 would not. The expected
		// 35 and 53 are offsets 3 and 5 from 32 and 48. LEFT_RIGHT and CLOCKWISE_180 are index 1
		// of Mirror and index 2 of Rotation.
		assertTrue(feature("taiga", "fallen_tree_spruce").m_65385_(level, draws(4999, 0, 3, 5, 1, 2), CHUNK));
		assertEquals(List.of(placed("fallentreespruce", 35, 53, Mirror.LEFT_RIGHT, Rotation.CLOCKWISE_180)), level.placements);
	}

	@Test
	void netherFeaturesPlaceTheirTemplatesOnTheSurfaceBelowTheBedrockRoof() throws Exception {
		for (String[] nether : new String[][] { { "crimson_forest", "pile_wood_crimson", "piledwoodcrimson" },
				{ "crimson_forest", "fallen_tree_crimson", "fallentreecrimson" }, { "warped_forest", "pile_wood_warped", "piledwoodwarped" },
				{ "warped_forest", "fallen_tree_warped", "fallentreewarped" } }) {
			ServerLevel level = new ServerLevel(Level.f_46429_, Blocks.f_50134_, 63);
			// Offsets 15 and 0 give 47 and 48; mirror index 0 is NONE and rotation index 1 is
			// CLOCKWISE_90. The message names the failing feature.
			assertTrue(feature(nether[0], nether[1]).m_65385_(level, draws(4999, 0, 15, 0, 0, 1), CHUNK), nether[1]);
			// In the Nether the level's heightmap reports 128, above the bedrock at 127, yet the
			// expected y is 63, the netherrack surface.
			assertEquals(List.of(placed(nether[2], 47, 48, Mirror.NONE, Rotation.CLOCKWISE_90)), level.placements);
		}
	}

	@Test
	void gravelPilePlacesItsTemplateAtEachAttempt() throws Exception {
		ServerLevel level = new ServerLevel(Level.f_46428_, Blocks.f_49994_, 63);
		// After the chance draw 7499 and a count draw of 1, three placements follow, each taking
		// four draws. For example, 3, 4, 1, 1 gives 35, 52, LEFT_RIGHT, CLOCKWISE_90.
		assertTrue(feature("swamp", "gravel_pile_small_1").m_65385_(level, draws(7499, 1, 1, 2, 0, 0, 3, 4, 1, 1, 5, 6, 0, 2), CHUNK));
		assertEquals(List.of(placed("gravelpilesmall1", 33, 50, Mirror.NONE, Rotation.NONE), placed("gravelpilesmall1", 35, 52, Mirror.LEFT_RIGHT, Rotation.CLOCKWISE_90),
				placed("gravelpilesmall1", 37, 54, Mirror.NONE, Rotation.CLOCKWISE_180)), level.placements);
	}

	@Test
	void eachFeatureTurnsItsTemplateToAnyOfTheFourRotations() throws Exception {
		// every draw is the lowest but the rotation's, which is the last rotation
		Random lastRotation = new Random() {
			@Override
			public int nextInt(int bound) {
				// A bound of 4, Rotation's size, gets 3, the index of COUNTERCLOCKWISE_90. Any
				// other bound gets 0, the lowest draw, so chance draws pass.
				return bound == Rotation.values().length ? bound - 1 : 0;
			}
		};
		int features = 0;
		for (String biome : List.of("forest", "birch_forest", "taiga", "jungle", "dark_forest", "savanna", "swamp", "crimson_forest", "warped_forest")) {
			// Crimson and warped features need the Nether and netherrack; elsewhere they place
			// nothing.
			boolean nether = biome.startsWith("crimson") || biome.startsWith("warped");
			for (ConfiguredFeature<?, ?> feature : surfaceStructures(biome)) {
				ServerLevel level = new ServerLevel(nether ? Level.f_46429_ : Level.f_46428_, nether ? Blocks.f_50134_ : Blocks.f_50440_, 63);
				assertTrue(feature.m_65385_(level, lastRotation, CHUNK), biome);
				// Gravel piles place several times, and every one of those placements is checked.
				for (ServerLevel.Placement placement : level.placements)
					assertEquals(Rotation.COUNTERCLOCKWISE_90, placement.rotation(), placement.template().toString());
				features++;
			}
		}
		assertEquals(20, features);
	}

	@Test
	void placesNothingOutsideItsDimension() throws Exception {
		// draws() holds no values, so any draw fails the test: the dimension must be rejected
		// before the Random is touched.
		assertNothingPlaced(feature("taiga", "fallen_tree_spruce"), Level.f_46429_, Blocks.f_50440_, draws());
		assertNothingPlaced(feature("crimson_forest", "pile_wood_crimson"), Level.f_46428_, Blocks.f_50699_, draws());
	}

	@Test
	void placesNothingOnASurfaceNotInItsBaseBlocks() throws Exception {
		// Only four draws are allowed, so the sand surface must stop the feature before any later
		// draw.
		assertNothingPlaced(feature("taiga", "fallen_tree_spruce"), Level.f_46428_, Blocks.f_49992_, draws(4999, 0, 3, 5));
	}

	@Test
	void placesNothingWhenTheChanceDrawIsAboveItsThreshold() throws Exception {
		// Each value is the lowest that fails: 5000 for the spruce tree and crimson pile, 6000 for
		// large gravel, 7500 for small gravel. One below each passes in the other tests.
		assertNothingPlaced(feature("taiga", "fallen_tree_spruce"), Level.f_46428_, Blocks.f_50440_, draws(5000));
		assertNothingPlaced(feature("crimson_forest", "pile_wood_crimson"), Level.f_46429_, Blocks.f_50699_, draws(5000));
		assertNothingPlaced(feature("swamp", "gravel_pile_large_1"), Level.f_46428_, Blocks.f_49994_, draws(6000));
		assertNothingPlaced(feature("swamp", "gravel_pile_small_2"), Level.f_46428_, Blocks.f_49994_, draws(7500));
	}

	@Test
	void gravelPilesMakeTheDrawnNumberOfAttempts() throws Exception {
		ServerLevel small = new ServerLevel(Level.f_46428_, Blocks.f_49994_, 63);
		// For the small pile a count draw of 0 gives two placements, where 1 gave three in
		// gravelPilePlacesItsTemplateAtEachAttempt.
		assertTrue(feature("swamp", "gravel_pile_small_2").m_65385_(small, draws(7499, 0, 0, 0, 0, 0, 1, 1, 0, 0), CHUNK));
		assertEquals(2, small.placements.size());
		ServerLevel large = new ServerLevel(Level.f_46428_, Blocks.f_49994_, 63);
		// For the large pile a count draw of 1 gives two placements; offsets 0, 0 and 1, 1 give
		// 32, 48 and 33, 49.
		assertTrue(feature("swamp", "gravel_pile_large_2").m_65385_(large, draws(5999, 1, 0, 0, 0, 0, 1, 1, 0, 0), CHUNK));
		assertEquals(List.of(placed("gravelpilelarge2", 32, 48, Mirror.NONE, Rotation.NONE), placed("gravelpilelarge2", 33, 49, Mirror.NONE, Rotation.NONE)),
				large.placements);
	}

	/**
	 * A fresh builder for each call keeps features from earlier posts from piling up.
	 * Supplier::get turns each entry into its configured feature.
	 */
	private static List<ConfiguredFeature<?, ?>> surfaceStructures(String biome) throws Exception {
		BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
		MOD_LOADER.forgeBus.post(new BiomeLoadingEvent(new ResourceLocation(biome), generation));
		return generation.getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES).stream().map(Supplier::get).toList();
	}

	private static List<String> names(String biome) throws Exception {
		// Sorted paths, so the order in which features are added does not matter.
		return surfaceStructures(biome).stream().map(feature -> feature.f_65377_.getRegistryName().m_135815_()).sorted().toList();
	}

	private static ConfiguredFeature<?, ?> feature(String biome, String name) throws Exception {
		// Matches the full name in the curses_naturals namespace; orElseThrow fails the test when
		// the biome did not get that feature.
		return surfaceStructures(biome).stream().filter(feature -> feature.f_65377_.getRegistryName().equals(new ResourceLocation("curses_naturals", name)))
				.findFirst().orElseThrow();
	}

	private static ServerLevel.Placement placed(String template, int x, int z, Mirror mirror, Rotation rotation) {
		// y is always 63, the surface height of every level these tests build.
		return new ServerLevel.Placement(new ResourceLocation("curses_naturals", template), new BlockPos(x, 63, z), mirror, rotation);
	}

	private static void assertNothingPlaced(ConfiguredFeature<?, ?> feature, ResourceKey<Level> dimension, Block surface, Random random) {
		ServerLevel level = new ServerLevel(dimension, surface, 63);
		// Requires both the false result and an empty record of placements.
		assertFalse(feature.m_65385_(level, random, CHUNK));
		assertEquals(List.of(), level.placements);
	}

	// a Random whose nextInt returns the given values in turn, each below the bound the mod draws with
	private static Random draws(int... values) {
		// Only nextInt(int) is scripted. Reading past the last value throws
		// ArrayIndexOutOfBoundsException, which fails the test.
		return new Random() {
			private int next;

			@Override
			public int nextInt(int bound) {
				// Also catches a draw made with a smaller bound than the value expects, such as
				// 5000 against a bound of 5000.
				assertTrue(values[next] < bound, "draw " + next + " below " + bound);
				return values[next++];
			}
		};
	}
}

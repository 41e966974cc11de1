// Plays the host's part with the stand-in in stubs/: loads the mod as Forge does, posts its events and generates
// a flat world with it. Arguments: <dimension> <biome> <surface block> <chunks> <seed>.
package net.selnelin.cursesnaturals.example;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;

public class FlatWorldExample {
	/**
	 * A TreeMap, so the usage message lists the dimensions sorted: [overworld, the_nether].
	 */
	private static final Map<String, ResourceKey<Level>> DIMENSIONS = new TreeMap<>(Map.of("overworld", Level.f_46428_, "the_nether", Level.f_46429_));

	public static void main(String[] args) throws Exception {
		// Must come first: it reads Blocks, whose initialization registers the blocks that the
		// lookup on the next line searches.
		Bootstrap.m_135870_();
		// Looked up only when a third argument exists. A bare name such as sand means
		// minecraft:sand, and an unknown name gives an empty Optional.
		Optional<Block> surface = args.length < 3 ? Optional.empty() : Registry.f_122824_.m_6612_(new ResourceLocation(args[2]));
		// Exits with status 2 on too few arguments or an unknown dimension or block, so
		// surface.get() below always has a value. The chunk and seed arguments are parsed later,
		// and a non-number there throws NumberFormatException.
		if (args.length < 5 || !DIMENSIONS.containsKey(args[0]) || surface.isEmpty()) {
			System.err.println("usage: <dimension> <biome> <surface block> <chunks> <seed>, dimension one of " + DIMENSIONS.keySet()
					+ ", surface block one of " + Registry.f_122824_.m_6566_());
			System.exit(2);
		}
		ModLoader modLoader = new ModLoader();
		modLoader.loadMods();
		ForgeRegistry<Feature<?>> features = new ForgeRegistry<>();
		// The fresh registry is filled only after the mod is loaded.
		modLoader.modBus.post(new RegistryEvent.Register<>(features));
		System.out.println("registered " + features.getKeys().size() + " features: " + features.getKeys().stream().map(Object::toString).sorted().toList());
		System.out.println("configured features: " + BuiltinRegistries.f_123861_.m_6566_().size());

		ResourceLocation biome = new ResourceLocation(args[1]);
		BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
		// A biome without a namespace is read as minecraft's.
		modLoader.forgeBus.post(new BiomeLoadingEvent(biome, generation));
		// the list's order changes from run to run; placed by name, the same arguments print the same lines
		List<ConfiguredFeature<?, ?>> surfaceStructures = generation.getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES).stream()
				.map(Supplier::get).sorted(Comparator.comparing(feature -> feature.f_65377_.getRegistryName().toString())).toList();
		System.out.println(biome + " surface structures: "
				+ (surfaceStructures.isEmpty() ? "none" : surfaceStructures.stream().map(feature -> feature.f_65377_.getRegistryName().toString()).toList()));

		// The surface sits at height 63. In the_nether the level also puts a bedrock roof at 127.
		ServerLevel level = new ServerLevel(DIMENSIONS.get(args[0]), surface.get(), 63);
		int chunks = Integer.parseInt(args[3]);
		long seed = Long.parseLong(args[4]);
		for (int chunk = 0; chunk < chunks; chunk++) {
			// Each feature in each chunk gets its own Random, seeded from the seed, the chunk
			// index and the feature's name. Adding or removing other features never shifts its
			// draws. ResourceLocation hashes its two strings, whose hash Java fixes, so runs
			// repeat. Chunk 2 is placed at origin 32, 0, 0. The boolean result is ignored; the
			// recorded placements are printed instead.
			for (ConfiguredFeature<?, ?> feature : surfaceStructures)
				feature.m_65385_(level, new Random(Objects.hash(seed, chunk, feature.f_65377_.getRegistryName())), new BlockPos(16 * chunk, 0, 0));
		}
		// Placements print in the order they were recorded: by chunk, then by feature name.
		for (ServerLevel.Placement placement : level.placements) {
			System.out.println("placed " + placement.template() + " at " + placement.pos().m_123341_() + " " + placement.pos().m_123342_() + " "
					+ placement.pos().m_123343_() + " mirror " + placement.mirror() + " rotation " + placement.rotation());
		}
		System.out.println(chunks + " chunks: " + level.placements.size() + " placements");
	}
}

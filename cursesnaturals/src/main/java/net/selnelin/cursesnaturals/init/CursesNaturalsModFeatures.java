/*
 * Keeps each world-generation feature of the mod in one static map, together with its generation
 * stage, its biome filter and its configured form, and hands that map to two Forge events. On the
 * mod bus, registration puts every feature into the feature registry. It then puts each configured
 * feature into a built-in registry under the name of its feature. On the game bus, each biome load
 * walks the same map and appends the matching configured features to that biome's generation list.
 * The map is filled once, when this class is first loaded, and is only read after that.
 */
package net.selnelin.cursesnaturals.init;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.selnelin.cursesnaturals.world.features.FallenTreeAcaciaFeature;
import net.selnelin.cursesnaturals.world.features.FallenTreeBirchFeature;
import net.selnelin.cursesnaturals.world.features.FallenTreeCrimsonFeature;
import net.selnelin.cursesnaturals.world.features.FallenTreeDarkOakFeature;
import net.selnelin.cursesnaturals.world.features.FallenTreeJungleFeature;
import net.selnelin.cursesnaturals.world.features.FallenTreeSpruceFeature;
import net.selnelin.cursesnaturals.world.features.FallenTreeWarpedFeature;
import net.selnelin.cursesnaturals.world.features.FallenTreeoakFeature;
import net.selnelin.cursesnaturals.world.features.GravelPileLarge1Feature;
import net.selnelin.cursesnaturals.world.features.GravelPileLarge2Feature;
import net.selnelin.cursesnaturals.world.features.GravelPileSmall1Feature;
import net.selnelin.cursesnaturals.world.features.GravelPileSmall2Feature;
import net.selnelin.cursesnaturals.world.features.PileWoodAcaciaFeature;
import net.selnelin.cursesnaturals.world.features.PileWoodBirchFeature;
import net.selnelin.cursesnaturals.world.features.PileWoodCrimsonFeature;
import net.selnelin.cursesnaturals.world.features.PileWoodDarkOakFeature;
import net.selnelin.cursesnaturals.world.features.PileWoodJungleFeature;
import net.selnelin.cursesnaturals.world.features.PileWoodOakFeature;
import net.selnelin.cursesnaturals.world.features.PileWoodSpruceFeature;
import net.selnelin.cursesnaturals.world.features.PileWoodWarpedFeature;
import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the mod bus is what delivers RegistryEvent.Register here; BiomeLoadingEvent is
 * not posted on this bus, so the biome handler sits in a separate nested subscriber.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CursesNaturalsModFeatures {
	/**
	 * Keys are the feature singletons and values hold what the biome hook needs. HashMap keeps no
	 * insertion order, so features are registered and added to biomes in an order unrelated to the
	 * put calls below.
	 */
	private static final Map<Feature<?>, FeatureRegistration> REGISTRY = new HashMap<>();
	static {
		// Reading a class's FEATURE field here runs that class's static initialiser, which builds
		// the feature, its configured feature and its biome set before they are stored. Every
		// entry below uses the SURFACE_STRUCTURES stage.
		REGISTRY.put(FallenTreeoakFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, FallenTreeoakFeature.GENERATE_BIOMES, FallenTreeoakFeature.CONFIGURED_FEATURE));
		REGISTRY.put(FallenTreeBirchFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, FallenTreeBirchFeature.GENERATE_BIOMES, FallenTreeBirchFeature.CONFIGURED_FEATURE));
		REGISTRY.put(FallenTreeSpruceFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, FallenTreeSpruceFeature.GENERATE_BIOMES, FallenTreeSpruceFeature.CONFIGURED_FEATURE));
		REGISTRY.put(FallenTreeJungleFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, FallenTreeJungleFeature.GENERATE_BIOMES, FallenTreeJungleFeature.CONFIGURED_FEATURE));
		REGISTRY.put(FallenTreeDarkOakFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, FallenTreeDarkOakFeature.GENERATE_BIOMES, FallenTreeDarkOakFeature.CONFIGURED_FEATURE));
		REGISTRY.put(FallenTreeAcaciaFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, FallenTreeAcaciaFeature.GENERATE_BIOMES, FallenTreeAcaciaFeature.CONFIGURED_FEATURE));
		REGISTRY.put(FallenTreeWarpedFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, FallenTreeWarpedFeature.GENERATE_BIOMES, FallenTreeWarpedFeature.CONFIGURED_FEATURE));
		REGISTRY.put(FallenTreeCrimsonFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, FallenTreeCrimsonFeature.GENERATE_BIOMES, FallenTreeCrimsonFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PileWoodOakFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PileWoodOakFeature.GENERATE_BIOMES, PileWoodOakFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PileWoodBirchFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PileWoodBirchFeature.GENERATE_BIOMES, PileWoodBirchFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PileWoodSpruceFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PileWoodSpruceFeature.GENERATE_BIOMES, PileWoodSpruceFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PileWoodJungleFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PileWoodJungleFeature.GENERATE_BIOMES, PileWoodJungleFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PileWoodDarkOakFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PileWoodDarkOakFeature.GENERATE_BIOMES, PileWoodDarkOakFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PileWoodAcaciaFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PileWoodAcaciaFeature.GENERATE_BIOMES, PileWoodAcaciaFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PileWoodWarpedFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PileWoodWarpedFeature.GENERATE_BIOMES, PileWoodWarpedFeature.CONFIGURED_FEATURE));
		REGISTRY.put(PileWoodCrimsonFeature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, PileWoodCrimsonFeature.GENERATE_BIOMES, PileWoodCrimsonFeature.CONFIGURED_FEATURE));
		REGISTRY.put(GravelPileSmall1Feature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, GravelPileSmall1Feature.GENERATE_BIOMES, GravelPileSmall1Feature.CONFIGURED_FEATURE));
		REGISTRY.put(GravelPileSmall2Feature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, GravelPileSmall2Feature.GENERATE_BIOMES, GravelPileSmall2Feature.CONFIGURED_FEATURE));
		REGISTRY.put(GravelPileLarge1Feature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, GravelPileLarge1Feature.GENERATE_BIOMES, GravelPileLarge1Feature.CONFIGURED_FEATURE));
		REGISTRY.put(GravelPileLarge2Feature.FEATURE, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, GravelPileLarge2Feature.GENERATE_BIOMES, GravelPileLarge2Feature.CONFIGURED_FEATURE));
	}

	/**
	 * Registers the plain features first and then the configured features. Each configured feature
	 * is stored under the registry name its feature was given in its own FEATURE initialiser, for
	 * example curses_naturals:fallen_tree_acacia.
	 */
	@SubscribeEvent
	public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
		// The zero-length array only fixes the element type; toArray allocates an array of the
		// right size and fills it with every key.
		event.getRegistry().registerAll(REGISTRY.keySet().toArray(new Feature[0]));
		// Runs in the same event call, after the bulk register above, pairing
		// BuiltinRegistries.f_123861_ with each feature's name and configured feature through
		// Registry.m_122965_.
		REGISTRY.forEach((feature, registration) -> Registry.m_122965_(BuiltinRegistries.f_123861_, feature.getRegistryName(), registration.configuredFeature()));
	}

	/**
	 * With no bus argument, this nested class subscribes on the default Forge bus, where
	 * BiomeLoadingEvent fires once for each biome that is loaded.
	 */
	@Mod.EventBusSubscriber
	private static class BiomeFeatureLoader {
		@SubscribeEvent
		public static void addFeatureToBiomes(BiomeLoadingEvent event) {
			// Every entry is checked for every biome. An entry with a non-null set is added only
			// when the event's biome name is in that set. The sets are built from one-argument
			// ResourceLocations, which take the minecraft namespace, so "savanna" matches
			// minecraft:savanna.
			for (FeatureRegistration registration : REGISTRY.values()) {
				// A null biome set means the feature generates in every biome
				if (registration.biomes() == null || registration.biomes().contains(event.getName()))
					event.getGeneration().getFeatures(registration.stage()).add(() -> registration.configuredFeature());
			}
		}
	}

	/**
	 * Placement data for one feature: the decoration step, the biome ids it may appear in (null
	 * for all biomes), and the configured feature that both registration and biome loading use.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes,
			ConfiguredFeature<?, ?> configuredFeature) {}
}

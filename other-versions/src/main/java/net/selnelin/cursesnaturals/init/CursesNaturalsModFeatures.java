/*
 * Registers twenty world-generation features (eight fallen-tree, eight wood-pile and four
 * gravel-pile variants) under the "curses_naturals" namespace through one Forge DeferredRegister.
 * Each public field is a lazy RegistryObject handle that Forge fills in when the feature registry
 * is built. None of the entries take effect until REGISTRY is registered on the mod event bus.
 * After that, other code reaches a feature through its handle's get().
 */
package net.selnelin.cursesnaturals.init;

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
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Makes Forge scan this class for static event-handler methods on the event bus.
 */
@Mod.EventBusSubscriber
public class CursesNaturalsModFeatures {
	/**
	 * Every entry registered here gets a resource id of the form "curses_naturals:<name>". For
	 * example, "fallen_treeoak" becomes "curses_naturals:fallen_treeoak". Names must be
	 * lower-case, as Minecraft resource locations require.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "curses_naturals");
	/**
	 * The constructor reference is a supplier that Forge calls only during the registry event, so
	 * no feature object exists before then. Calling get() on a handle earlier throws. Each name
	 * must be unique within the namespace, or registration fails.
	 */
	public static final RegistryObject<Feature<?>> FALLEN_TREEOAK = REGISTRY.register("fallen_treeoak", FallenTreeoakFeature::new);
	public static final RegistryObject<Feature<?>> FALLEN_TREE_BIRCH = REGISTRY.register("fallen_tree_birch", FallenTreeBirchFeature::new);
	public static final RegistryObject<Feature<?>> FALLEN_TREE_SPRUCE = REGISTRY.register("fallen_tree_spruce", FallenTreeSpruceFeature::new);
	public static final RegistryObject<Feature<?>> FALLEN_TREE_JUNGLE = REGISTRY.register("fallen_tree_jungle", FallenTreeJungleFeature::new);
	public static final RegistryObject<Feature<?>> FALLEN_TREE_DARK_OAK = REGISTRY.register("fallen_tree_dark_oak", FallenTreeDarkOakFeature::new);
	public static final RegistryObject<Feature<?>> FALLEN_TREE_ACACIA = REGISTRY.register("fallen_tree_acacia", FallenTreeAcaciaFeature::new);
	public static final RegistryObject<Feature<?>> FALLEN_TREE_WARPED = REGISTRY.register("fallen_tree_warped", FallenTreeWarpedFeature::new);
	public static final RegistryObject<Feature<?>> FALLEN_TREE_CRIMSON = REGISTRY.register("fallen_tree_crimson", FallenTreeCrimsonFeature::new);
	/**
	 * The wood-pile entries follow the same order of wood types as the fallen-tree entries above,
	 * from oak through crimson. Renaming any registry name changes its id, so data that looks the
	 * feature up by its old id would no longer find it.
	 */
	public static final RegistryObject<Feature<?>> PILE_WOOD_OAK = REGISTRY.register("pile_wood_oak", PileWoodOakFeature::new);
	public static final RegistryObject<Feature<?>> PILE_WOOD_BIRCH = REGISTRY.register("pile_wood_birch", PileWoodBirchFeature::new);
	public static final RegistryObject<Feature<?>> PILE_WOOD_SPRUCE = REGISTRY.register("pile_wood_spruce", PileWoodSpruceFeature::new);
	public static final RegistryObject<Feature<?>> PILE_WOOD_JUNGLE = REGISTRY.register("pile_wood_jungle", PileWoodJungleFeature::new);
	public static final RegistryObject<Feature<?>> PILE_WOOD_DARK_OAK = REGISTRY.register("pile_wood_dark_oak", PileWoodDarkOakFeature::new);
	public static final RegistryObject<Feature<?>> PILE_WOOD_ACACIA = REGISTRY.register("pile_wood_acacia", PileWoodAcaciaFeature::new);
	public static final RegistryObject<Feature<?>> PILE_WOOD_WARPED = REGISTRY.register("pile_wood_warped", PileWoodWarpedFeature::new);
	public static final RegistryObject<Feature<?>> PILE_WOOD_CRIMSON = REGISTRY.register("pile_wood_crimson", PileWoodCrimsonFeature::new);
	/**
	 * The gravel piles are split by size, with two small and two large variants, each registered
	 * under its own numbered name.
	 */
	public static final RegistryObject<Feature<?>> GRAVEL_PILE_SMALL_1 = REGISTRY.register("gravel_pile_small_1", GravelPileSmall1Feature::new);
	public static final RegistryObject<Feature<?>> GRAVEL_PILE_SMALL_2 = REGISTRY.register("gravel_pile_small_2", GravelPileSmall2Feature::new);
	public static final RegistryObject<Feature<?>> GRAVEL_PILE_LARGE_1 = REGISTRY.register("gravel_pile_large_1", GravelPileLarge1Feature::new);
	/**
	 * This is the last entry. Adding a feature means adding another field here with a new, unused
	 * name and its feature's constructor.
	 */
	public static final RegistryObject<Feature<?>> GRAVEL_PILE_LARGE_2 = REGISTRY.register("gravel_pile_large_2", GravelPileLarge2Feature::new);
}

/*
 * Rarely stamps the piledwoodoak structure template onto the world during generation. m_142674_
 * only runs for the dimension key Level.f_46428_, and it caches the template in the template field
 * after its first successful lookup. A 5000-in-1000000 roll gates one attempt at a random column
 * offset 0–15 from the context position. The template is placed at that column's top block only if
 * that block is in base_blocks.
 */
package net.selnelin.cursesnaturals.world.features;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class PileWoodOakFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Must be declared before CONFIGURED_FEATURE, which is built from it during static
     * initialization.
     */
    public static final PileWoodOakFeature FEATURE =
            (PileWoodOakFeature) new PileWoodOakFeature().setRegistryName("curses_naturals:pile_wood_oak");
    public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE =
            FEATURE.m_65815_(FeatureConfiguration.f_67737_);
    /**
     * Ids without a namespace resolve under minecraft.
     */
    public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(
            new ResourceLocation("forest"),
            new ResourceLocation("wooded_hills"),
            new ResourceLocation("plains"),
            new ResourceLocation("flower_forest")
    );
    /**
     * The column's top block must match one of these, or the attempt places nothing.
     */
    private final List<Block> base_blocks = List.of(Blocks.f_50440_);
    /**
     * Shared by all calls on this instance; it remains null until the lookup returns a template,
     * so a failed lookup is retried.
     */
    private StructureTemplate template = null;

    public PileWoodOakFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        boolean dimensionCriteria = false;
        ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
        if (dimensionType == Level.f_46428_)
            dimensionCriteria = true;

        if (!dimensionCriteria)
            return false;
        if (template == null)
            template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("curses_naturals", "piledwoodoak"));
        if (template == null)
            return false;
        // The next line keeps 5000 of the 1000000 possible values (1 to 5000 after the +1), about
        // one call in 200.
        boolean anyPlaced = false;
        // Only attempt placement with a chance of 5000 in 1000000
        if (context.m_159776_().nextInt(1000000) + 1 > 5000) return false;
        // Since nextInt(1) returns 0, count is 1 and the loop makes one attempt.
        int count = context.m_159776_().nextInt(1) + 1;
        if (count > 0) {
            for (int attempt = 0; attempt < count; attempt++) {
                int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
                int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
                int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
                // The OCEAN_FLOOR_WG height minus one is the column's top block, where the base
                // check and spawnTo both point.
                j = j - 1;
                if (base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {
                    BlockPos spawnTo = new BlockPos(i + 0, j + 0, k + 0);
                    // The mirror is drawn from the first two Mirror constants and the rotation
                    // from Rotation's four; both draws use the same random source as the roll
                    // above.
                    if (template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)]).m_74379_(Rotation.values()[context.m_159776_().nextInt(4)]).m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2)) {
                        anyPlaced = true;
                    }
                }
            }
        }
        // Stays false unless that single placement succeeded.
        return anyPlaced;
    }
}

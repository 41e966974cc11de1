// Stand-in for Minecraft 1.17.1's ResourceKey: the key of a registered thing, such as a dimension.
package net.minecraft.resources;

/**
 * Holds no registry name, unlike the game's key, which holds both.
 */
public record ResourceKey<T>(ResourceLocation location) {
}

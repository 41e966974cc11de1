// Stand-in for Forge's IForgeRegistry: what a mod registers its entries in.
package net.minecraftforge.registries;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
	void registerAll(@SuppressWarnings("unchecked") V... values);
}

// Stand-in for Minecraft 1.17.1's Registry: values kept by name, read back by name.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class Registry<T> {
	public static final Registry<Block> f_122824_ = new Registry<>();
	private final Map<ResourceLocation, T> storage = new LinkedHashMap<>();

	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation name, T value) {
		registry.storage.put(name, value);
		return value;
	}

	public Optional<T> m_6612_(ResourceLocation name) {
		return Optional.ofNullable(storage.get(name));
	}

	/**
	 * Returns the live key set, in registration order; the game's is unmodifiable.
	 */
	public Set<ResourceLocation> m_6566_() {
		return storage.keySet();
	}
}

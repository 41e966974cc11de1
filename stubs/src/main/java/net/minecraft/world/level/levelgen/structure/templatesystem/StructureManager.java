// Stand-in for Minecraft 1.17.1's StructureManager: finds the template data/<namespace>/structures/<path>.nbt on
// the class path; a name with no such file gives an empty template, as in the game. It doesn't read the file.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class StructureManager {
	private final Map<ResourceLocation, StructureTemplate> structureRepository = new HashMap<>();

	public StructureTemplate m_74341_(ResourceLocation name) {
		return structureRepository.computeIfAbsent(name, key -> new StructureTemplate(key, Thread.currentThread().getContextClassLoader()
				.getResource("data/" + key.m_135827_() + "/structures/" + key.m_135815_() + ".nbt") == null));
	}
}

// Stand-in for Forge's mod loading, the host's side: finds each mod file by its META-INF/mods.toml on the class path,
// creates its @Mod classes whose ids the mods.toml declares, and registers its @Mod.EventBusSubscriber classes on the
// bus their annotations name.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
	/**
	 * This stub shares one mod bus among all loaded mods, unlike Forge, where each mod's container
	 * has its own mod event bus.
	 */
	public final EventBus modBus = new EventBus();
	public final EventBus forgeBus = new EventBus();

	public void loadMods() throws IOException, URISyntaxException, ReflectiveOperationException {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		for (URL modsToml : Collections.list(classLoader.getResources("META-INF/mods.toml"))) {
			Set<String> modIds = new HashSet<>();
			try (InputStream in = modsToml.openStream()) {
				Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				while (matcher.find())
					modIds.add(matcher.group(1));
			}
			List<Class<?>> classes = classesOf(modsToml.toURI(), classLoader);
			boolean loaded = false;
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && modIds.contains(mod.value())) {
					type.getDeclaredConstructor().newInstance();
					loaded = true;
				}
			}
			if (!loaded)
				continue;
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
			}
		}
	}

	// the classes of the jar or folder that holds META-INF/mods.toml
	private static List<Class<?>> classesOf(URI modsToml, ClassLoader classLoader) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		try (FileSystem jar = "jar".equals(modsToml.getScheme()) ? FileSystems.newFileSystem(modsToml, Map.of()) : null) {
			Path root = Path.of(modsToml).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString();
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()).replace('/', '.'), false, classLoader));
				}
			}
		}
		return classes;
	}
}

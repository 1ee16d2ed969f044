/*
 * Stand-in for the Forge mod loader, the host's part and no more: it reads the modId of a mod
 * (a jar or a classes folder) from its META-INF/mods.toml, finds the class annotated @Mod with
 * that id, sets the game folder and constructs that class.
 */
package net.minecraftforge.fml.loading;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.fml.common.Mod;

public final class StandInLoader {

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("usage: StandInLoader <mod jar or classes folder> <game folder>");
			System.exit(2);
		}
		try {
			System.out.println("loaded mod " + load(Path.of(args[0]), Path.of(args[1])));
		} catch (IllegalStateException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	/** Loads the mod into the game folder and returns its mod id. */
	public static String load(Path modPath, Path gameDir) throws Exception {
		try (FileSystem jar = Files.isDirectory(modPath) ? null : FileSystems.newFileSystem(modPath);
				URLClassLoader classes = new URLClassLoader(new URL[] { modPath.toUri().toURL() },
						StandInLoader.class.getClassLoader())) {
			Path root = jar == null ? modPath : jar.getPath("/");
			Path toml = root.resolve("META-INF/mods.toml");
			if (!Files.isRegularFile(toml))
				throw new IllegalStateException("not a mod: no META-INF/mods.toml in " + modPath);
			List<Config> mods = new TomlParser().parse(Files.readString(toml)).get("mods");
			String modId = mods.get(0).get("modId");
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
					Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, classes);
					Mod mod = type.getAnnotation(Mod.class);
					if (mod != null && mod.value().equals(modId)) {
						FMLPaths.GAMEDIR.path = gameDir.toAbsolutePath();
						type.getDeclaredConstructor().newInstance();
						return modId;
					}
				}
			}
			throw new IllegalStateException("no @Mod(\"" + modId + "\") class in " + modPath);
		}
	}
}

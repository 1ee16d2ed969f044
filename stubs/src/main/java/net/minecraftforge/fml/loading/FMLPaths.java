/*
 * Stand-in for Forge's FMLPaths: only GAMEDIR, the game folder, which the stand-in loader sets
 * before it constructs the mod.
 */
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	Path path;

	public Path get() {
		return path;
	}
}

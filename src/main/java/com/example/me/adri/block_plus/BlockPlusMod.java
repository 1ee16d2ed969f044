/*
 * Copies KubeJS scripts and block textures from inside the mod jar into the game directory's
 * kubejs folder each time the mod is constructed. The constructor first deletes files left by
 * earlier installs. It then writes the scripts into kubejs/server_scripts and
 * kubejs/startup_scripts, and finally writes the textures and their .mcmeta files into
 * kubejs/assets/kubejs/textures/block. All three helpers build paths from FMLPaths.GAMEDIR and
 * swallow every IOException, so a failed delete or copy never stops mod loading and leaves no
 * trace. Copies use REPLACE_EXISTING, so files on disk are overwritten with the jar's versions on
 * every launch.
 */
package com.example.me.adri.block_plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Forge finds this class through the mod id "block_plus" and creates the instance at load time;
 * all the work happens in the constructor, and the class keeps no fields or state.
 */
@Mod("block_plus")
public class BlockPlusMod {

	public BlockPlusMod() {

		// Deleting must come first, because the next step copies the jar's extra_blocks.js under
		// the new name block_plus_extra_blocks.js; after a successful delete only the prefixed
		// copy stays in server_scripts.
		borrarScriptViejo("server_scripts", "extra_blocks.js");
		// Each cleanup call also wipes the block_plus subfolder of its script type, so this pair
		// removes both server_scripts/block_plus and startup_scripts/block_plus.
		borrarScriptViejo("startup_scripts", "other_blocks.js");

		// --- SCRIPTS ---
		// Server Scripts
		instalarScript("server_scripts", "block_plus_extra_blocks.js", "extra_blocks.js");
		// Startup Scripts

		instalarScript("startup_scripts", "block_plus_other_blocks.js", "other_blocks.js");

		// Each texture is read from /assets/block_plus/textures/block/<name> in the jar and
		// written to kubejs/assets/kubejs/textures/block/<name>, so andesite_bricks.png moves from
		// the block_plus namespace into the kubejs one. A name with no matching resource is
		// skipped without error.
		instalarAsset("textures/block", "andesite_bricks.png");
		instalarAsset("textures/block", "andesite_column_side.png");
		instalarAsset("textures/block", "andesite_column_top.png");
		instalarAsset("textures/block", "andesite_large_bricks.png");
		instalarAsset("textures/block", "andesite_large_bricks_mossy.png");
		instalarAsset("textures/block", "andesite_cut_side.png");
		instalarAsset("textures/block", "andesite_cut_top.png");
		instalarAsset("textures/block", "andesite_tiled.png");
		instalarAsset("textures/block", "archaic_bricks.png");
		instalarAsset("textures/block", "archaic_light_side.png");
		instalarAsset("textures/block", "archaic_light_top.png");
		instalarAsset("textures/block", "blaze_bricks.png");
		instalarAsset("textures/block", "blaze_pillar_side.png");
		instalarAsset("textures/block", "blaze_pillar_top.png");
		instalarAsset("textures/block", "block_piled_copper.png");
		instalarAsset("textures/block", "brown_deep_bricks.png");
		instalarAsset("textures/block", "brown_deep_bricks_ornate.png");
		instalarAsset("textures/block", "calcite_bricks.png");
		instalarAsset("textures/block", "carved_dark_limestone_bricks.png");
		instalarAsset("textures/block", "calcite_tiles.png");
		instalarAsset("textures/block", "charred_bricks.png");
		instalarAsset("textures/block", "checkertone_andesite_diorite.png");
		instalarAsset("textures/block", "checkertone_granite.png");
		instalarAsset("textures/block", "checkertone_sandstone_red_sandstone.png");
		instalarAsset("textures/block", "chiseled_lava_polished_blackstone.png");
		instalarAsset("textures/block", "chiseled_viridite_pillar.png");
		instalarAsset("textures/block", "chiseled_viridite_bricks.png");
		instalarAsset("textures/block", "chocolate_block.png");
		instalarAsset("textures/block", "chocolate_bricks.png");
		instalarAsset("textures/block", "chocolate_squares.png");
		instalarAsset("textures/block", "cyan_bricks.png");
		instalarAsset("textures/block", "cracked_obsidian_bricks.png");
		instalarAsset("textures/block", "cracked_rusty_bricks.png");
		instalarAsset("textures/block", "dark_limestone.png");
		instalarAsset("textures/block", "dark_limestone_bricks.png");
		instalarAsset("textures/block", "dark_limestone_tiles.png");
		instalarAsset("textures/block", "dark_oak_cross_timber_frame.png");
		instalarAsset("textures/block", "dark_oak_diagonal_timber_frame_left.png");
		instalarAsset("textures/block", "dark_oak_diagonal_timber_frame_right.png");
		instalarAsset("textures/block", "dark_oak_timber_frame.png");
		instalarAsset("textures/block", "deepslate_castle_bricks.png");
		instalarAsset("textures/block", "ice_bricks.png");
		instalarAsset("textures/block", "ice_pillar.png");
		instalarAsset("textures/block", "jade.png");
		instalarAsset("textures/block", "jade_darkened_stone.png");
		instalarAsset("textures/block", "jade_darkened_polished_stone.png");
		instalarAsset("textures/block", "jade_darkened_tile_stone.png");
		instalarAsset("textures/block", "jade_polished.png");
		instalarAsset("textures/block", "jade_tile.png");
		instalarAsset("textures/block", "large_bricks.png");
		instalarAsset("textures/block", "large_resin_bricks.png");
		instalarAsset("textures/block", "lava_bricks.png");
		instalarAsset("textures/block", "lava_polished_blackstone_bricks.png");
		instalarAsset("textures/block", "limestone.png");
		instalarAsset("textures/block", "limestone_bricks.png");
		instalarAsset("textures/block", "limestone_paviment.png");
		instalarAsset("textures/block", "limestone_tiles.png");
		instalarAsset("textures/block", "magma_bricks.png");
		instalarAsset("textures/block", "marble.png");
		instalarAsset("textures/block", "polished_marble_bricks.png");
		instalarAsset("textures/block", "quartz_snow.png");
		instalarAsset("textures/block", "quartz_snow_bricks.png");
		instalarAsset("textures/block", "quartz_snow_bricks_ornate.png");
		instalarAsset("textures/block", "quartz_snow_inset.png");
		instalarAsset("textures/block", "quartz_snow_polished.png");
		instalarAsset("textures/block", "quartz_snow_tiles.png");
		instalarAsset("textures/block", "mossy_deepslate.png");
		instalarAsset("textures/block", "mossy_andesite_bricks.png");
		instalarAsset("textures/block", "mossy_dark_oak_planks.png");
		instalarAsset("textures/block", "mossy_oak_planks.png");
		instalarAsset("textures/block", "mossy_jungle_planks.png");
		instalarAsset("textures/block", "mossy_spruce_planks.png");
		instalarAsset("textures/block", "mossy_dark_limestone_bricks.png");
		instalarAsset("textures/block", "mossy_tuff_bricks.png");
		instalarAsset("textures/block", "oak_cross_timber_frame.png");
		instalarAsset("textures/block", "oak_diagonal_timber_frame_left.png");
		instalarAsset("textures/block", "oak_diagonal_timber_frame_right.png");
		instalarAsset("textures/block", "oak_timber_frame.png");
		instalarAsset("textures/block", "obsidian_diamond_paver.png");
		instalarAsset("textures/block", "obsidian_tiled.png");
		instalarAsset("textures/block", "old_glowstone.png");
		instalarAsset("textures/block", "old_lapis_block.png");
		instalarAsset("textures/block", "grey_leaves.png");
		instalarAsset("textures/block", "old_log_top.png");
		instalarAsset("textures/block", "old_log_side.png");
		instalarAsset("textures/block", "old_planks.png");
		// limestone_paviment.png is also installed earlier in the list; this entry copies the same
		// resource again and overwrites the first copy.
		instalarAsset("textures/block", "limestone_paviment.png");
		instalarAsset("textures/block", "pebbled_moss.png");
		instalarAsset("textures/block", "polished_bluestone.png");
		instalarAsset("textures/block", "polished_dripstone.png");
		instalarAsset("textures/block", "polished_limestone.png");
		instalarAsset("textures/block", "polished_nether_bricks.png");
		instalarAsset("textures/block", "polished_netherrack.png");
		instalarAsset("textures/block", "polished_red_nether_bricks.png");
		instalarAsset("textures/block", "polished_sandstone.png");
		instalarAsset("textures/block", "polished_red_sandstone.png");
		instalarAsset("textures/block", "polished_soul_sandstone.png");
		instalarAsset("textures/block", "polished_viridite.png");
		instalarAsset("textures/block", "pyrowood_log_top.png");
		instalarAsset("textures/block", "pyrowood_log_side.png");
		instalarAsset("textures/block", "pyrowood_planks.png");
		instalarAsset("textures/block", "pyrowood_leaves.png");
		instalarAsset("textures/block", "red_nether_brick_piles.png");
		instalarAsset("textures/block", "sandstone_castle_bricks.png");
		instalarAsset("textures/block", "sculk_bricks.png");
		instalarAsset("textures/block", "sculk_pillar_side.png");
		instalarAsset("textures/block", "sculk_pillar_top.png");
		instalarAsset("textures/block", "sculked_andesite_bricks.png");
		instalarAsset("textures/block", "sculked_blackstone_bricks.png");
		instalarAsset("textures/block", "sculked_deepslate_bricks.png");
		instalarAsset("textures/block", "sculked_stone_bricks.png");
		instalarAsset("textures/block", "sculked_planks_stack.png");
		instalarAsset("textures/block", "sculked_planks_stack_elegant.png");
		instalarAsset("textures/block", "slate.png");
		instalarAsset("textures/block", "slate_bricks.png");
		instalarAsset("textures/block", "slate_mossy_bricks.png");
		instalarAsset("textures/block", "slate_polished.png");
		instalarAsset("textures/block", "small_magma_bricks.png");
		instalarAsset("textures/block", "sooty_bricks.png");
		instalarAsset("textures/block", "resin_brick_pillar.png");
		instalarAsset("textures/block", "resin_brick_pillar_top.png");
		instalarAsset("textures/block", "sooty_bricks_ornate.png");
		instalarAsset("textures/block", "spruce_cross_timber_frame.png");
		instalarAsset("textures/block", "spruce_diagonal_timber_frame_left.png");
		instalarAsset("textures/block", "spruce_diagonal_timber_frame_right.png");
		instalarAsset("textures/block", "spruce_timber_frame.png");
		instalarAsset("textures/block", "stone_brick_pillar_side.png");
		instalarAsset("textures/block", "stone_brick_pillar_top.png");
		instalarAsset("textures/block", "small_brown_bricks.png");
		instalarAsset("textures/block", "small_brown_bricks_ornate.png");
		instalarAsset("textures/block", "rusty_bricks.png");
		instalarAsset("textures/block", "rusty_tiles.png");
		instalarAsset("textures/block", "rusty_polished.png");
		instalarAsset("textures/block", "green_thatch_side.png");
		instalarAsset("textures/block", "green_thatch_top.png");
		instalarAsset("textures/block", "viridite_pillar_side.png");
		instalarAsset("textures/block", "viridite_pillar_top.png");
		instalarAsset("textures/block", "viridite_bricks.png");
		instalarAsset("textures/block", "viridite_tiles.png");
		instalarAsset("textures/block", "viridite_squares.png");
		instalarAsset("textures/block", "water_bricks.png");
		instalarAsset("textures/block", "weathered_copper_tuff_bricks.png");
		instalarAsset("textures/block", "white_concrete_bricks.png");
		instalarAsset("textures/block", "reinforced_sandstone_bricks.png");

		// Each .png.mcmeta name must equal its PNG's name plus the suffix, because Minecraft reads
		// the metadata file that sits beside the texture of the same name; all six PNGs here are
		// installed above.
		instalarAsset("textures/block", "chiseled_lava_polished_blackstone.png.mcmeta");
		instalarAsset("textures/block", "lava_bricks.png.mcmeta");
		instalarAsset("textures/block", "lava_polished_blackstone_bricks.png.mcmeta");
		instalarAsset("textures/block", "magma_bricks.png.mcmeta");
		instalarAsset("textures/block", "small_magma_bricks.png.mcmeta");
		instalarAsset("textures/block", "water_bricks.png.mcmeta");

	}

	// Borra el script antiguo y la subcarpeta "block_plus" entera (hijos antes que padres)
	private void borrarScriptViejo(String tipo, String nombre) {
		try {
			// Resolves to <game dir>/kubejs/<tipo>/<nombre>, e.g.
			// kubejs/startup_scripts/other_blocks.js. deleteIfExists returns quietly when the file
			// is absent, so later launches do not throw.
			Path target = FMLPaths.GAMEDIR.get().resolve("kubejs").resolve(tipo).resolve(nombre);
			Files.deleteIfExists(target);
			// This folder is removed no matter which file name was passed in.
			Path subfolder = FMLPaths.GAMEDIR.get().resolve("kubejs").resolve(tipo).resolve("block_plus");
			// Files.walk throws on a missing start path, so the walk runs only when the folder
			// exists.
			if (Files.exists(subfolder)) {
				// Files.walk yields the folder itself and every descendant. The stream holds open
				// directory handles, which try-with-resources closes.
				try (Stream<Path> walk = Files.walk(subfolder)) {
					// Reverse ordering puts each child before its parent, because a parent path is
					// a prefix of its child and compares lower. For example, block_plus/a/x.js
					// comes first, then block_plus/a, then block_plus. Directories are therefore
					// already empty when their turn comes, which matters because Files.delete
					// refuses non-empty ones.
					walk.sorted((a, b) -> b.compareTo(a)).forEach(p -> {
						try {
							// A failure here is ignored and the loop goes on. The entry stays on
							// disk, and each folder above it then also fails to delete because it
							// is not empty.
							Files.delete(p);
						} catch (IOException e) {
						}
					});
				}
			}
		} catch (IOException e) {
		}
	}

	// Helper para JS
	private void instalarScript(String tipo, String nombreDestino, String nombreOrigen) {
		// The target is kubejs/<tipo>/<nombreDestino> and the source is
		// /scripts/<tipo>/<nombreOrigen> in the jar. For example, server_scripts copies
		// /scripts/server_scripts/extra_blocks.js to
		// kubejs/server_scripts/block_plus_extra_blocks.js.
		try {
			Path target = FMLPaths.GAMEDIR.get().resolve("kubejs").resolve(tipo).resolve(nombreDestino);
			// Creates kubejs and the type folder when they are missing, so a fresh game directory
			// can still receive the file.
			Files.createDirectories(target.getParent());
			try (InputStream is = getClass().getResourceAsStream("/scripts/" + tipo + "/" + nombreOrigen)) {
				// getResourceAsStream returns null when the resource is absent from the jar. In
				// that case nothing is written and any existing target file is left as it is.
				if (is != null)
					Files.copy(is, target, StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
		}
	}

	// Helper para Texturas
	private void instalarAsset(String subRuta, String nombre) {
		// Works like instalarScript, but the destination is always under kubejs/assets/kubejs and
		// the source under /assets/block_plus, with the same sub-path and file name on both sides.
		try {
			Path target = FMLPaths.GAMEDIR.get().resolve("kubejs").resolve("assets").resolve("kubejs").resolve(subRuta)
					.resolve(nombre);
			Files.createDirectories(target.getParent());
			// The leading slash makes the lookup start at the classpath root instead of this
			// class's package.
			String resourcePath = "/assets/block_plus/" + subRuta + "/" + nombre;
			try (InputStream is = getClass().getResourceAsStream(resourcePath)) {
				if (is != null)
					Files.copy(is, target, StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
		}
	}
}

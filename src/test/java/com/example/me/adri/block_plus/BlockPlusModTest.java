/*
 * Checks that loading the built mod from target/classes into a temporary game folder tidies and
 * installs KubeJS files. Each test seeds files with escribir, runs StandInLoader.load, then
 * inspects the folder. Old unprefixed scripts and block_plus subfolders must be gone, while a
 * user's own script is kept. Prefixed scripts and bundled textures must overwrite edited copies.
 */
package com.example.me.adri.block_plus;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.fml.loading.StandInLoader;

/**
 * Each test loads the built mod through the stand-in loader, as the host would, into a temporary
 * game folder.
 */
class BlockPlusModTest {

	private static final Path MOD = Path.of("target/classes");

	@TempDir
	Path juego;

	/**
	 * Creates parent folders first so nested paths such as block_plus/sub/viejo.js can be seeded;
	 * returns the written file.
	 */
	private Path escribir(String ruta, String texto) throws Exception {
		Path archivo = juego.resolve(ruta);
		Files.createDirectories(archivo.getParent());
		return Files.writeString(archivo, texto);
	}

	@Test
	void startRemovesOldScriptsAndKeepsTheUsersOwn() throws Exception {
		escribir("kubejs/server_scripts/extra_blocks.js", "viejo");
		escribir("kubejs/startup_scripts/other_blocks.js", "viejo");
		escribir("kubejs/server_scripts/block_plus/sub/viejo.js", "viejo");
		escribir("kubejs/startup_scripts/block_plus/viejo.js", "viejo");
		Path propio = escribir("kubejs/server_scripts/propio.js", "propio");

		assertEquals("block_plus", StandInLoader.load(MOD, juego));

		assertFalse(Files.exists(juego.resolve("kubejs/server_scripts/extra_blocks.js")));
		assertFalse(Files.exists(juego.resolve("kubejs/startup_scripts/other_blocks.js")));
		assertFalse(Files.exists(juego.resolve("kubejs/server_scripts/block_plus")));
		assertFalse(Files.exists(juego.resolve("kubejs/startup_scripts/block_plus")));
		assertEquals("propio", Files.readString(propio));
		// A second load over the already cleaned folder must still succeed and return the mod id.
		assertEquals("block_plus", StandInLoader.load(MOD, juego));
	}

	@Test
	void scriptsAreInstalledWithThePrefixOverEditedCopies() throws Exception {
		escribir("kubejs/startup_scripts/block_plus_other_blocks.js", "editado");

		StandInLoader.load(MOD, juego);

		for (String script : List.of("server_scripts/extra_blocks.js", "startup_scripts/other_blocks.js")) {
			// For example, "server_scripts/extra_blocks.js" becomes
			// "kubejs/server_scripts/block_plus_extra_blocks.js".
			Path instalado = juego.resolve("kubejs/" + script.replace("/", "/block_plus_"));
			// The bundled script under scripts/ must match the installed copy, so the seeded
			// "editado" file is overwritten.
			assertEquals(Files.readString(MOD.resolve("scripts/" + script)), Files.readString(instalado));
		}
	}

	@Test
	void everyBundledTextureIsInstalledOverEditedCopies() throws Exception {
		Path editada = escribir("kubejs/assets/kubejs/textures/block/jade.png", "editada");

		StandInLoader.load(MOD, juego);

		Path empaquetadas = MOD.resolve("assets/block_plus/textures/block");
		try (Stream<Path> archivos = Files.list(empaquetadas)) {
			List<Path> todos = archivos.toList();
			// 143 texturas y sus 6 .mcmeta
			assertEquals(149, todos.size());
			for (Path archivo : todos) {
				// resolveSibling places each bundled name beside the edited jade.png, in
				// kubejs/assets/kubejs/textures/block.
				Path instalado = editada.resolveSibling(archivo.getFileName().toString());
				assertArrayEquals(Files.readAllBytes(archivo), Files.readAllBytes(instalado), instalado.toString());
			}
		}
	}
}

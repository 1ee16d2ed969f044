// block_plus: herramienta con la que se rompe cada bloque de other_blocks.js

ServerEvents.tags('block', event => {
	const herramienta = (tag, nombres) => event.add(tag, nombres.map(nombre => `kubejs:${nombre}`))

	// Tablones, troncos y entramados de madera
	herramienta('minecraft:mineable/axe', [
		'dark_oak_cross_timber_frame', 'dark_oak_diagonal_timber_frame_left',
		'dark_oak_diagonal_timber_frame_right', 'dark_oak_timber_frame', 'mossy_dark_oak_planks',
		'mossy_oak_planks', 'mossy_jungle_planks', 'mossy_spruce_planks', 'oak_cross_timber_frame',
		'oak_diagonal_timber_frame_left', 'oak_diagonal_timber_frame_right', 'oak_timber_frame',
		'old_log', 'old_planks', 'pyrowood_log', 'pyrowood_planks', 'sculked_planks_stack',
		'sculked_planks_stack_elegant', 'spruce_cross_timber_frame', 'spruce_diagonal_timber_frame_left',
		'spruce_diagonal_timber_frame_right', 'spruce_timber_frame'
	])
	// Hojas, paja y musgo
	herramienta('minecraft:mineable/hoe', [
		'grey_leaves', 'pebbled_moss', 'pyrowood_leaves', 'green_thatch'
	])
	// Piedra, ladrillo y el resto
	herramienta('minecraft:mineable/pickaxe', [
		'andesite_bricks', 'andesite_column', 'andesite_large_bricks', 'andesite_large_bricks_mossy',
		'andesite_cut', 'andesite_tiled', 'archaic_bricks', 'archaic_light', 'blaze_bricks',
		'blaze_pillar', 'block_piled_copper', 'brown_deep_bricks', 'brown_deep_bricks_ornate',
		'calcite_bricks', 'carved_dark_limestone_bricks', 'calcite_tiles', 'charred_bricks',
		'checkertone_andesite_diorite', 'checkertone_granite', 'checkertone_sandstone_red_sandstone',
		'chiseled_lava_polished_blackstone', 'chiseled_viridite_pillar', 'chiseled_viridite_bricks',
		'chocolate_block', 'chocolate_bricks', 'chocolate_squares', 'cyan_bricks',
		'cracked_obsidian_bricks', 'cracked_rusty_bricks', 'dark_limestone', 'dark_limestone_bricks',
		'dark_limestone_tiles', 'deepslate_castle_bricks', 'ice_bricks', 'ice_pillar', 'jade',
		'jade_darkened_stone', 'jade_darkened_polished_stone', 'jade_darkened_tile_stone',
		'jade_polished', 'jade_tile', 'large_bricks', 'large_resin_bricks', 'lava_bricks',
		'lava_polished_blackstone_bricks', 'limestone', 'limestone_bricks', 'limestone_paviment',
		'limestone_tiles', 'magma_bricks', 'marble', 'polished_marble_bricks', 'quartz_snow',
		'quartz_snow_bricks', 'quartz_snow_bricks_ornate', 'quartz_snow_inset', 'quartz_snow_polished',
		'quartz_snow_tiles', 'mossy_deepslate', 'mossy_andesite_bricks', 'mossy_dark_limestone_bricks',
		'mossy_tuff_bricks', 'obsidian_diamond_paver', 'obsidian_tiled', 'old_glowstone',
		'old_lapis_block', 'polished_bluestone', 'polished_dripstone', 'polished_limestone',
		'polished_nether_bricks', 'polished_netherrack', 'polished_red_nether_bricks',
		'polished_sandstone', 'polished_red_sandstone', 'polished_soul_sandstone', 'polished_viridite',
		'red_nether_brick_piles', 'sandstone_castle_bricks', 'sculk_bricks', 'sculk_pillar',
		'sculked_andesite_bricks', 'sculked_blackstone_bricks', 'sculked_deepslate_bricks',
		'sculked_stone_bricks', 'slate', 'slate_bricks', 'slate_mossy_bricks', 'slate_polished',
		'small_magma_bricks', 'sooty_bricks', 'resin_brick_pillar', 'sooty_bricks_ornate',
		'stone_brick_pillar', 'small_brown_bricks', 'small_brown_bricks_ornate', 'rusty_bricks',
		'rusty_tiles', 'rusty_polished', 'viridite_pillar', 'viridite_bricks', 'viridite_tiles',
		'viridite_squares', 'water_bricks', 'weathered_copper_tuff_bricks', 'white_concrete_bricks',
		'reinforced_sandstone_bricks'
	])
})

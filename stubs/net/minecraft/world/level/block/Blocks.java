// Stand-in for Minecraft's vanilla blocks, only those the mod names: air, stone, oak planks and the
// twelve woods' logs, stripped logs and slabs.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().replaceable());
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    public static final Block OAK_PLANKS = register("oak_planks", Block::new, wood(MapColor.WOOD, SoundType.WOOD));
    public static final Block OAK_LOG = log("oak_log", MapColor.WOOD, SoundType.WOOD);
    public static final Block SPRUCE_LOG = log("spruce_log", MapColor.PODZOL, SoundType.WOOD);
    public static final Block BIRCH_LOG = log("birch_log", MapColor.SAND, SoundType.WOOD);
    public static final Block JUNGLE_LOG = log("jungle_log", MapColor.DIRT, SoundType.WOOD);
    public static final Block ACACIA_LOG = log("acacia_log", MapColor.COLOR_ORANGE, SoundType.WOOD);
    public static final Block DARK_OAK_LOG = log("dark_oak_log", MapColor.COLOR_BROWN, SoundType.WOOD);
    public static final Block MANGROVE_LOG = log("mangrove_log", MapColor.COLOR_RED, SoundType.WOOD);
    public static final Block CHERRY_LOG = log("cherry_log", MapColor.TERRACOTTA_WHITE, SoundType.CHERRY_WOOD);
    public static final Block PALE_OAK_LOG = log("pale_oak_log", MapColor.QUARTZ, SoundType.WOOD);
    public static final Block CRIMSON_STEM = log("crimson_stem", MapColor.CRIMSON_STEM, SoundType.STEM);
    public static final Block WARPED_STEM = log("warped_stem", MapColor.WARPED_STEM, SoundType.STEM);
    public static final Block BAMBOO_BLOCK = log("bamboo_block", MapColor.COLOR_YELLOW, SoundType.BAMBOO_WOOD);
    public static final Block STRIPPED_OAK_LOG = log("stripped_oak_log", OAK_LOG);
    public static final Block STRIPPED_SPRUCE_LOG = log("stripped_spruce_log", SPRUCE_LOG);
    public static final Block STRIPPED_BIRCH_LOG = log("stripped_birch_log", BIRCH_LOG);
    public static final Block STRIPPED_JUNGLE_LOG = log("stripped_jungle_log", JUNGLE_LOG);
    public static final Block STRIPPED_ACACIA_LOG = log("stripped_acacia_log", ACACIA_LOG);
    public static final Block STRIPPED_DARK_OAK_LOG = log("stripped_dark_oak_log", DARK_OAK_LOG);
    public static final Block STRIPPED_MANGROVE_LOG = log("stripped_mangrove_log", MANGROVE_LOG);
    public static final Block STRIPPED_CHERRY_LOG = log("stripped_cherry_log", CHERRY_LOG);
    public static final Block STRIPPED_PALE_OAK_LOG = log("stripped_pale_oak_log", PALE_OAK_LOG);
    public static final Block STRIPPED_CRIMSON_STEM = log("stripped_crimson_stem", CRIMSON_STEM);
    public static final Block STRIPPED_WARPED_STEM = log("stripped_warped_stem", WARPED_STEM);
    public static final Block STRIPPED_BAMBOO_BLOCK = log("stripped_bamboo_block", BAMBOO_BLOCK);
    public static final Block OAK_SLAB = register("oak_slab", SlabBlock::new, like(OAK_LOG));
    public static final Block SPRUCE_SLAB = register("spruce_slab", SlabBlock::new, like(SPRUCE_LOG));
    public static final Block BIRCH_SLAB = register("birch_slab", SlabBlock::new, like(BIRCH_LOG));
    public static final Block JUNGLE_SLAB = register("jungle_slab", SlabBlock::new, like(JUNGLE_LOG));
    public static final Block ACACIA_SLAB = register("acacia_slab", SlabBlock::new, like(ACACIA_LOG));
    public static final Block DARK_OAK_SLAB = register("dark_oak_slab", SlabBlock::new, like(DARK_OAK_LOG));
    public static final Block MANGROVE_SLAB = register("mangrove_slab", SlabBlock::new, like(MANGROVE_LOG));
    public static final Block CHERRY_SLAB = register("cherry_slab", SlabBlock::new, like(CHERRY_LOG));
    public static final Block PALE_OAK_SLAB = register("pale_oak_slab", SlabBlock::new, like(PALE_OAK_LOG));
    public static final Block CRIMSON_SLAB = register("crimson_slab", SlabBlock::new, like(CRIMSON_STEM));
    public static final Block WARPED_SLAB = register("warped_slab", SlabBlock::new, like(WARPED_STEM));
    public static final Block BAMBOO_SLAB = register("bamboo_slab", SlabBlock::new, like(BAMBOO_BLOCK));

    private Blocks() {
    }

    private static BlockBehaviour.Properties wood(MapColor color, SoundType sound) {
        // Wood here is not ignited by lava and keeps the harp instrument, so ignitedByLava() is
        // false in this stub, while vanilla overworld wood sets ignitedByLava and the bass
        // instrument.
        return BlockBehaviour.Properties.of().mapColor(color).strength(2.0F).sound(sound);
    }

    private static Block log(String name, MapColor color, SoundType sound) {
        // Each log gets one map colour in this stub, while vanilla logs use the given colour on
        // their ends and a second colour on their sides.
        return register(name, RotatedPillarBlock::new, wood(color, sound));
    }

    /** Stripped logs and slabs take the colour and sound of their log. */
    private static Block log(String name, Block log) {
        return register(name, RotatedPillarBlock::new, like(log));
    }

    private static BlockBehaviour.Properties like(Block log) {
        return wood(log.defaultMapColor(), log.soundType());
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory,
            BlockBehaviour.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return BuiltInRegistries.BLOCK.register(id, factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
    }
}

// Stand-in for Minecraft's BlockItemTags: a tag named the same for blocks and items. Only the tags
// the mod names: the shape tags and the twelve woods' logs tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record BlockItemTags(TagKey<Block> block, TagKey<Item> item) {
    public static final BlockItemTags WOODEN_STAIRS = create("wooden_stairs");
    public static final BlockItemTags WOODEN_SLABS = create("wooden_slabs");
    public static final BlockItemTags WALLS = create("walls");
    public static final BlockItemTags OAK_LOGS = create("oak_logs");
    public static final BlockItemTags SPRUCE_LOGS = create("spruce_logs");
    public static final BlockItemTags BIRCH_LOGS = create("birch_logs");
    public static final BlockItemTags JUNGLE_LOGS = create("jungle_logs");
    public static final BlockItemTags ACACIA_LOGS = create("acacia_logs");
    public static final BlockItemTags DARK_OAK_LOGS = create("dark_oak_logs");
    public static final BlockItemTags MANGROVE_LOGS = create("mangrove_logs");
    public static final BlockItemTags CHERRY_LOGS = create("cherry_logs");
    public static final BlockItemTags PALE_OAK_LOGS = create("pale_oak_logs");
    public static final BlockItemTags CRIMSON_STEMS = create("crimson_stems");
    public static final BlockItemTags WARPED_STEMS = create("warped_stems");
    public static final BlockItemTags BAMBOO_BLOCKS = create("bamboo_blocks");

    private static BlockItemTags create(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return new BlockItemTags(TagKey.create(Registries.BLOCK, id), TagKey.create(Registries.ITEM, id));
    }
}

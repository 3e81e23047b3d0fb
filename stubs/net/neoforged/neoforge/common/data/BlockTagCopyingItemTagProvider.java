// Stand-in for NeoForge's BlockTagCopyingItemTagProvider: item tags, some copied from the block tags by id.
package net.neoforged.neoforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagCopyingItemTagProvider extends TagsProvider<Item> {
    private final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;

    protected BlockTagCopyingItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId) {
        super(output, Registries.ITEM, lookupProvider, modId);
        this.blockTags = blockTags;
    }

    protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) {
        TagAppender<Item> items = tag(itemTag);
        // Adds each resolved block's id one by one, whereas the real provider copies the block
        // tag's raw entries, nested tags included.
        blockTags.join().find(blockTag).orElseThrow().forEach(block -> items.add(ResourceKey.create(Registries.ITEM, block.identifier())));
    }
}

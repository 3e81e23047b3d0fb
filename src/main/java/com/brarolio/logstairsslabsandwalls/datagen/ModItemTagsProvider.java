/*
 * Builds the item tags by copying the mod's block tags over to the matching item tags, then adding
 * the stripped items, which the block tags provider never touches. The three shared tags are
 * copied once before the loop, while each wood's logs tag is copied inside it. Woods not marked
 * flammable also put all eight of their items into the non-flammable wood tag.
 */
package com.brarolio.logstairsslabsandwalls.datagen;

import com.brarolio.logstairsslabsandwalls.LogWood;
import com.brarolio.logstairsslabsandwalls.ModBlocks;
import com.brarolio.logstairsslabsandwalls.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.BlockItemTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagCopyingItemTagProvider;

public class ModItemTagsProvider extends BlockTagCopyingItemTagProvider {

    public ModItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                CompletableFuture<TagsProvider.TagLookup<Block>> blockTags) {
        super(output, lookupProvider, blockTags, "log_stairs_slabs_and_walls");
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // These three tags do not depend on the wood, so each is copied a single time outside the
        // loop.
        copy(BlockItemTags.WOODEN_STAIRS.block(), BlockItemTags.WOODEN_STAIRS.item());
        copy(BlockItemTags.WOODEN_SLABS.block(), BlockItemTags.WOODEN_SLABS.item());
        copy(BlockItemTags.WALLS.block(), BlockItemTags.WALLS.item());

        for (LogWood wood : ModBlocks.WOODS) {
            // ブロック側の logs タグをコピーし、剥いたパネルもアイテム側で追加する。
            copy(wood.logsTag().block(), wood.logsTag().item());
            tag(wood.logsTag().item()).add(ModItems.strippedLogPanel(wood).getKey());
            // The stripped stairs, slab and wall items join the same tags as the copied block
            // entries, so both variants count as wooden stairs, slabs and walls.
            tag(BlockItemTags.WOODEN_STAIRS.item()).add(ModItems.strippedLogStairs(wood).getKey());
            tag(BlockItemTags.WOODEN_SLABS.item()).add(ModItems.strippedLogSlab(wood).getKey());
            tag(BlockItemTags.WALLS.item()).add(ModItems.strippedLogWall(wood).getKey());
            // Example: a wood whose flammable() is false adds 8 entries to NON_FLAMMABLE_WOOD,
            // while a flammable wood adds none.
            if (!wood.flammable()) {
                // 燃えない木材は原木・剥いた版の 8 アイテムすべてをタグ付けする。
                tag(ItemTags.NON_FLAMMABLE_WOOD)
                    .add(ModItems.logPanel(wood).getKey())
                    .add(ModItems.logStairs(wood).getKey())
                    .add(ModItems.logSlab(wood).getKey())
                    .add(ModItems.logWall(wood).getKey())
                    .add(ModItems.strippedLogPanel(wood).getKey())
                    .add(ModItems.strippedLogStairs(wood).getKey())
                    .add(ModItems.strippedLogSlab(wood).getKey())
                    .add(ModItems.strippedLogWall(wood).getKey());
            }
        }
    }
}

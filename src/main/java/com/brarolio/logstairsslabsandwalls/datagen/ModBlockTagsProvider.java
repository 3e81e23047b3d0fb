/*
 * For each wood, adds the mod's four blocks to block tags: the panel to that wood's own logs tag;
 * stairs, slab and wall to the wooden stairs, wooden slabs and walls tags; and all four to the
 * axe-mineable tag. ModItemTagsProvider copies these block tags to item tags, so what is tagged
 * here also shapes the item tags.
 */
package com.brarolio.logstairsslabsandwalls.datagen;

import com.brarolio.logstairsslabsandwalls.LogWood;
import com.brarolio.logstairsslabsandwalls.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockItemTags;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;

public class ModBlockTagsProvider extends BlockTagsProvider {

    public ModBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "log_stairs_slabs_and_walls");
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        for (LogWood wood : ModBlocks.WOODS) {
            // The logs tag comes from the wood entry, so each panel joins its own wood's tag
            // rather than a shared one.
            tag(wood.logsTag().block()).add(ModBlocks.logPanel(wood).getKey());
            tag(BlockItemTags.WOODEN_STAIRS.block()).add(ModBlocks.logStairs(wood).getKey());
            tag(BlockItemTags.WOODEN_SLABS.block()).add(ModBlocks.logSlab(wood).getKey());
            tag(BlockItemTags.WALLS.block()).add(ModBlocks.logWall(wood).getKey());
            tag(BlockTags.MINEABLE_WITH_AXE)
                .add(ModBlocks.logPanel(wood).getKey())
                .add(ModBlocks.logStairs(wood).getKey())
                .add(ModBlocks.logSlab(wood).getKey())
                .add(ModBlocks.logWall(wood).getKey());
        }
    }
}

// Stand-in for Minecraft's BlockLootSubProvider: a table under each known block's loot table key.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final HolderGetter<Block> blocks = BuiltInRegistries.BLOCK;
    private final Map<Block, LootTable.Builder> tables = new HashMap<>();

    /** No explosion-resistant items here: every pool gets the explosion condition. */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlags enabledFeatures, LootTableSubProvider.Context context) {
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    protected void add(Block block, LootTable.Builder table) {
        tables.put(block, table);
    }

    protected LootPool.Builder applyExplosionCondition(ItemLike item, LootPool.Builder pool) {
        return pool.when(LootItemConditions.SurvivesExplosion::new);
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        // A known block without a table is passed as null, where Minecraft throws for the missing
        // table. Tables for blocks that are not known are dropped without error.
        getKnownBlocks().forEach(block -> output.accept(block.getLootTable().orElseThrow(), tables.get(block)));
    }
}

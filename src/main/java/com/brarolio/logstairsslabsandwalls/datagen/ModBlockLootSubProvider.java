/*
 * Builds the block loot tables for the four shapes of each wood in ModBlocks.WOODS. Each table
 * drops either the plain block or its stripped item, depending on whether the stripping condition
 * passes. Panels, stairs and walls share a single-pool table. Slabs get one pool per half, so a
 * double slab can drop two items that differ. getKnownBlocks gives the base class every block in
 * the mod's block register as the set to cover.
 */
package com.brarolio.logstairsslabsandwalls.datagen;

import com.brarolio.logstairsslabsandwalls.LogWood;
import com.brarolio.logstairsslabsandwalls.ModBlocks;
import com.brarolio.logstairsslabsandwalls.ModItems;
import com.brarolio.logstairsslabsandwalls.loot.AllFacesStrippedCondition;

import java.util.Set;

import net.minecraft.advancements.predicates.StatePropertiesPredicate;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.MatchBlock;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public class ModBlockLootSubProvider extends BlockLootSubProvider {

    public ModBlockLootSubProvider(LootTableSubProvider.Context context) {
        // No explosion-resistant blocks and the default feature flags are passed to the base
        // provider.
        super(Set.of(), FeatureFlags.DEFAULT_FLAGS, context);
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        return ModBlocks.BLOCKS.getEntries().stream().map(h -> (Block) h.value()).toList();
    }

    @Override
    protected void generate() {
        for (LogWood wood : ModBlocks.WOODS) {
            add(ModBlocks.logPanel(wood).get(), createStrippableTable(
                ModBlocks.logPanel(wood).get(), ModItems.strippedLogPanel(wood).get()));
            add(ModBlocks.logStairs(wood).get(), createStrippableTable(
                ModBlocks.logStairs(wood).get(), ModItems.strippedLogStairs(wood).get()));
            add(ModBlocks.logWall(wood).get(), createStrippableTable(
                ModBlocks.logWall(wood).get(), ModItems.strippedLogWall(wood).get()));
            add(ModBlocks.logSlab(wood).get(), createStrippableSlabTable(
                ModBlocks.logSlab(wood).get(), ModItems.strippedLogSlab(wood).get()));
        }
    }

    /**
     * 全面を剥いたときだけ剥いたアイテムをドロップし、それ以外は原木ブロック
     * そのものをドロップする。爆発時の条件は applyExplosionCondition に任せる。
     */
    private LootTable.Builder createStrippableTable(Block whole, Item stripped) {
        // One roll, so exactly one item leaves the pool: the stripped item if
        // AllFacesStrippedCondition passes, otherwise the whole block, with the explosion
        // condition wrapped around the pool.
        return LootTable.lootTable().withPool(applyExplosionCondition(whole, LootPool.lootPool()
            .setRolls(ContextIntProviders.exactly(1))
            .add(LootItem.lootTableItem(stripped)
                .when(AllFacesStrippedCondition.allFacesStripped())
                .otherwise(LootItem.lootTableItem(whole)))));
    }

    /**
     * ハーフごとに 1 プールずつ。各プールは反対側のハーフだけのスラブでは
     * 発動しないため、ダブルスラブでは両プールが 1 個ずつドロップする。各ハーフは
     * 剥き切っていれば剥いたハーフ、それ以外は原木ハーフになる。
     */
    private LootTable.Builder createStrippableSlabTable(Block slab, Item stripped) {
        // The first pool is the bottom half and the second the top half. Trace: a BOTTOM slab
        // fires only the first pool (its guard TOP fails to match and is inverted); a TOP slab
        // fires only the second; a DOUBLE slab matches neither guard, so both fire and drop one
        // item each.
        return LootTable.lootTable()
            .withPool(slabHalfPool(slab, stripped, false, SlabType.TOP))
            .withPool(slabHalfPool(slab, stripped, true, SlabType.BOTTOM));
    }

    private LootPool.Builder slabHalfPool(Block slab, Item stripped, boolean topHalf, SlabType guard) {
        // The pool's guard condition is inverted, so it blocks the pool only when the slab's TYPE
        // equals the guard value.
        return applyExplosionCondition(slab, LootPool.lootPool()
            .setRolls(ContextIntProviders.exactly(1))
            .when(MatchBlock
                .blockMatches(blocks, slab, StatePropertiesPredicate.Builder.properties()
                    .hasProperty(SlabBlock.TYPE, guard))
                .invert())
            .add(LootItem.lootTableItem(stripped)
                .when(AllFacesStrippedCondition.slabHalfStripped(topHalf))
                .otherwise(LootItem.lootTableItem(slab))));
    }
}

// Stand-in for Minecraft's BlockLootSubProvider: a table under each block's loot table key, one
// for every known block.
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
    /** The stand-in's blocks are all in the built-in registry. */
    protected final HolderGetter<Block> blocks = BuiltInRegistries.BLOCK;
    private final Set<Item> explosionResistant;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> tables = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlags enabledFeatures, LootTableSubProvider.Context context) {
        this.explosionResistant = explosionResistant;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK.values();
    }

    protected void add(Block block, LootTable.Builder table) {
        tables.put(block.getLootTable().orElseThrow(), table);
    }

    protected LootPool.Builder applyExplosionCondition(ItemLike item, LootPool.Builder pool) {
        return explosionResistant.contains(item.asItem()) ? pool : pool.when(LootItemConditions.SurvivesExplosion::new);
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            block.getLootTable().ifPresent(key -> {
                if (!tables.containsKey(key)) {
                    throw new IllegalStateException("Missing loot table '" + key.identifier() + "' for '" + block + "'");
                }
                output.accept(key, tables.get(key).setParamSet("minecraft:block"));
            });
        }
    }
}

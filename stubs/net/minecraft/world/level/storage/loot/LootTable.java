// Stand-in for Minecraft's LootTable: its pools rolled in turn into a list of drops.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public record LootTable(List<LootPool> pools) {
    public static final LootTable EMPTY = new LootTable(List.of());
    public static final Codec<LootTable> CODEC =
            LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).xmap(LootTable::new, LootTable::pools).codec();

    public static Builder lootTable() {
        return new Builder();
    }

    public List<ItemStack> getRandomItems(LootContext context) {
        // No table functions run and stacks aren't split to their max size, as Minecraft's table
        // does.
        List<ItemStack> drops = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(drops, context));
        return drops;
    }

    public static final class Builder {
        private final LootTable table = new LootTable(new ArrayList<>());

        public Builder withPool(LootPool.Builder pool) {
            table.pools.add(pool.build());
            return this;
        }

        public LootTable build() {
            return table;
        }
    }
}

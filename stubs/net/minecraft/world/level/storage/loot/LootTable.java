// Stand-in for Minecraft's LootTable: its pools rolled in turn into a list of drops.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public record LootTable(String type, List<LootPool> pools) {
    public static final LootTable EMPTY = new LootTable("minecraft:empty", List.of());
    public static final Codec<LootTable> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.optionalFieldOf("type", "minecraft:generic").forGetter(LootTable::type),
            LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).forGetter(LootTable::pools)
    ).apply(i, LootTable::new));

    public static Builder lootTable() {
        return new Builder();
    }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> drops = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(drops, context));
        return drops;
    }

    public static final class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private String type = "minecraft:generic";

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(String type) {
            this.type = type;
            return this;
        }

        public LootTable build() {
            return new LootTable(type, List.copyOf(pools));
        }
    }
}

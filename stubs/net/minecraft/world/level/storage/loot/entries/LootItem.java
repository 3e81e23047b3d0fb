// Stand-in for Minecraft's LootItem: an entry dropping one of an item.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootItem(Item name, List<LootItemCondition> conditions) implements LootPool.Entry {
    public static final MapCodec<LootItem> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter(LootItem::name),
            LootItemCondition.LIST.forGetter(LootItem::conditions)
    ).apply(i, LootItem::new));

    public static UniformContainerBase.Builder lootTableItem(ItemLike item) {
        return new UniformContainerBase.Builder(conditions -> new LootItem(item.asItem(), conditions), new ArrayList<>());
    }

    @Override
    public boolean expand(LootContext context, List<Item> choices) {
        // Adds the item once with no weight, quality or functions, which Minecraft's entry
        // carries.
        return LootItemCondition.allPass(conditions, context) && choices.add(name);
    }
}

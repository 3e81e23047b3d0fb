// Stand-in for Minecraft's LootItem: an entry dropping one of an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootItem(Item name, List<LootItemCondition> conditions) implements LootPoolEntryContainer {
    static final String TYPE = "minecraft:item";
    private static final Codec<Item> ITEM = Codec.STRING.xmap(id -> BuiltInRegistries.ITEM.getOptional(Identifier.parse(id))
            .orElseThrow(() -> new JsonParseException("Unknown item " + id)), item -> BuiltInRegistries.ITEM.getKey(item).toString());
    static final MapCodec<LootItem> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ITEM.fieldOf("name").forGetter(LootItem::name), LootItemCondition.LIST.forGetter(LootItem::conditions)
    ).apply(i, LootItem::new));

    public static UniformContainerBase.Builder lootTableItem(ItemLike item) {
        return new UniformContainerBase.Builder(conditions -> new LootItem(item.asItem(), conditions));
    }

    @Override
    public boolean expand(LootContext context, Consumer<Item> choices) {
        boolean passed = LootItemCondition.allPass(conditions, context);
        if (passed) {
            choices.accept(name);
        }
        return passed;
    }

    @Override
    public void write(JsonObject into) {
        into.addProperty("type", TYPE);
        MAP_CODEC.encode(this, into);
    }
}

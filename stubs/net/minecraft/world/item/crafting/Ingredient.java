// Stand-in for Minecraft's Ingredient: accepts listed items or a tag's items; JSON as an item id, a list of
// ids or "#tag".
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jspecify.annotations.Nullable;

public record Ingredient(@Nullable TagKey<Item> tag, List<Item> items) implements Predicate<ItemStack> {
    public static final Codec<Item> ITEM = Codec.STRING.xmap(id -> BuiltInRegistries.ITEM.getOptional(Identifier.parse(id))
            .orElseThrow(() -> new JsonParseException("Unknown item " + id)), item -> BuiltInRegistries.ITEM.getKey(item).toString());
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::encode, Ingredient::decode);

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(null, Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(tag, List.of());
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && (tag != null ? stack.is(tag) : items.contains(stack.getItem()));
    }

    private JsonElement encode() {
        return tag != null ? new JsonPrimitive("#" + tag.location()) : items.size() == 1 ? ITEM.encode(items.get(0)) : ITEM.listOf().encode(items);
    }

    private static Ingredient decode(JsonElement json) {
        if (json.isJsonArray()) {
            return new Ingredient(null, ITEM.listOf().decode(json));
        }
        String id = Codec.STRING.decode(json);
        return id.startsWith("#") ? of(TagKey.create(Registries.ITEM, Identifier.parse(id.substring(1)))) : of(ITEM.decode(json));
    }
}

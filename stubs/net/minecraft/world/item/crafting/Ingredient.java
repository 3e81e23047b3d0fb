// Stand-in for Minecraft's Ingredient: accepts listed items or a tag's items; JSON as a list of item ids or "#tag".
package net.minecraft.world.item.crafting;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

import org.jspecify.annotations.Nullable;

public record Ingredient(@Nullable TagKey<Item> tag, List<Item> items) {
    public static final Codec<Item> ITEM = BuiltInRegistries.ITEM.byNameCodec();
    /**
     * Any non-array is read as a tag after dropping its first character; Minecraft also accepts a
     * single item id string.
     */
    public static final Codec<Ingredient> CODEC = Codec.of(
            i -> i.tag != null ? new JsonPrimitive("#" + i.tag.location()) : ITEM.listOf().encode(i.items),
            json -> json.isJsonArray() ? new Ingredient(null, ITEM.listOf().decode(json))
                    : of(TagKey.create(Registries.ITEM, Identifier.parse(json.getAsString().substring(1)))));

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(null, Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(tag, List.of());
    }

    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && (tag != null ? stack.is(tag) : items.contains(stack.getItem()));
    }
}

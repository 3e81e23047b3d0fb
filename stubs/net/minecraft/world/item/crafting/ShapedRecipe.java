// Stand-in for Minecraft's ShapedRecipe: a pattern of ingredients anywhere in the grid, mirrored or not.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ShapedRecipe(Map<Character, Ingredient> key, List<String> pattern, ItemStack result) implements CraftingRecipe {
    private static final Codec<Map<Character, Ingredient>> KEY = Codec.of(key -> {
        JsonObject json = new JsonObject();
        key.forEach((symbol, ingredient) -> json.add(symbol.toString(), Ingredient.CODEC.encode(ingredient)));
        return json;
    }, json -> {
        Map<Character, Ingredient> key = new LinkedHashMap<>();
        // Takes each key's first character unchecked; Minecraft rejects a space or multi-character
        // key and uneven pattern rows.
        json.getAsJsonObject().entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.CODEC.decode(e.getValue())));
        return key;
    });
    private static final Codec<ItemStack> RESULT = RecordCodecBuilder.create(i -> i.group(
            Ingredient.ITEM.fieldOf("id").forGetter(ItemStack::getItem),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount)).apply(i, ItemStack::new));
    static final MapCodec<ShapedRecipe> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            KEY.fieldOf("key").forGetter(ShapedRecipe::key),
            Codec.STRING.listOf().fieldOf("pattern").forGetter(ShapedRecipe::pattern),
            RESULT.fieldOf("result").forGetter(ShapedRecipe::result)).apply(i, ShapedRecipe::new));

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Slides the pattern over the whole grid; Minecraft's compares it with the input trimmed
        // to its filled area.
        for (int dx = 0; dx <= input.width() - pattern.get(0).length(); dx++) {
            for (int dy = 0; dy <= input.height() - pattern.size(); dy++) {
                if (matches(input, dx, dy, false) || matches(input, dx, dy, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matches(CraftingInput input, int dx, int dy, boolean mirrored) {
        int width = pattern.get(0).length();
        for (int x = 0; x < input.width(); x++) {
            for (int y = 0; y < input.height(); y++) {
                int px = mirrored ? width - 1 - x + dx : x - dx;
                int py = y - dy;
                char symbol = px >= 0 && py >= 0 && px < width && py < pattern.size() ? pattern.get(py).charAt(px) : ' ';
                ItemStack stack = input.getItem(x, y);
                if (symbol == ' ' ? !stack.isEmpty() : !key.get(symbol).test(stack)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        return result.copy();
    }
}

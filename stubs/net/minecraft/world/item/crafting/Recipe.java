// Stand-in for Minecraft's Recipe: matches an input and makes its result. Its JSON is dispatched by
// "type", and the stand-in knows one type: shaped crafting.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<I> {
    Codec<Recipe<?>> CODEC = Codec.of(recipe -> {
        JsonObject json = new JsonObject();
        json.addProperty("type", ShapedRecipe.TYPE);
        ShapedRecipe.MAP_CODEC.encode((ShapedRecipe) recipe, json);
        return json;
    }, json -> {
        String type = json.getAsJsonObject().get("type").getAsString();
        if (!type.equals(ShapedRecipe.TYPE)) {
            throw new JsonParseException("Unknown recipe type " + type);
        }
        return ShapedRecipe.MAP_CODEC.decode(json.getAsJsonObject());
    });

    boolean matches(I input, Level level);

    ItemStack assemble(I input);

    RecipeType<?> getType();
}

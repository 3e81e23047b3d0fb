// Stand-in for Minecraft's Recipe: matches an input and makes its result; JSON typed, only shaped crafting.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<I> {
    Codec<Recipe<?>> CODEC = Codec.of(recipe -> {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        ShapedRecipe.MAP_CODEC.encode((ShapedRecipe) recipe, json);
        return json;
    }, json -> ShapedRecipe.MAP_CODEC.decode(json.getAsJsonObject()));

    boolean matches(I input, Level level);

    ItemStack assemble(I input);

    RecipeType<?> getType();
}

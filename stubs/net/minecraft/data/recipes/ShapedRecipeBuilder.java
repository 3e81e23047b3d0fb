// Stand-in for Minecraft's ShapedRecipeBuilder: a shaped recipe, saved by id (groups and unlocks go unused).
package net.minecraft.data.recipes;

import java.util.*;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final ItemStack result;
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final List<String> rows = new ArrayList<>();

    ShapedRecipeBuilder(ItemLike result, int count) {
        this.result = new ItemStack(result, count);
    }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        return define(symbol, Ingredient.of(item));
    }

    public ShapedRecipeBuilder define(char symbol, Ingredient ingredient) {
        key.put(symbol, ingredient);
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    /**
     * The group is ignored here, unlike Minecraft, which keeps it on the built recipe.
     */
    public ShapedRecipeBuilder group(String group) {
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Advancement.Criterion criterion) {
        return this;
    }

    public void save(BootstrapContext<Recipe<?>> output) {
        save(output, BuiltInRegistries.ITEM.getKey(result.getItem()).toString());
    }

    /**
     * No check is made here, unlike Minecraft, which throws when the recipe has no unlock
     * criterion or its pattern and key symbols do not match.
     */
    public void save(BootstrapContext<Recipe<?>> output, String id) {
        output.register(ResourceKey.create(Registries.RECIPE, Identifier.parse(id)), new ShapedRecipe(key, rows, result));
    }
}

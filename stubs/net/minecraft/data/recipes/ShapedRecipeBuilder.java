// Stand-in for Minecraft's ShapedRecipeBuilder: a shaped recipe and the advancement that unlocks it.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final BootstrapContext<Advancement> advancements;
    private final RecipeCategory category;
    private final ItemStack result;
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final List<String> rows = new ArrayList<>();
    private final Map<String, Advancement.Criterion> criteria = new LinkedHashMap<>();
    private String group = "";

    ShapedRecipeBuilder(BootstrapContext<Advancement> advancements, RecipeCategory category, ItemLike result, int count) {
        this.advancements = advancements;
        this.category = category;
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

    public ShapedRecipeBuilder group(String group) {
        this.group = group;
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Advancement.Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Saves under the result item's id. */
    public void save(BootstrapContext<Recipe<?>> output) {
        save(output, BuiltInRegistries.ITEM.getKey(result.getItem()).toString());
    }

    public void save(BootstrapContext<Recipe<?>> output, String id) {
        Identifier recipeId = Identifier.parse(id);
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + recipeId);
        }
        output.register(ResourceKey.create(Registries.RECIPE, recipeId), new ShapedRecipe(group,
                category == RecipeCategory.BUILDING_BLOCKS ? "building" : "misc", key, rows, result));
        advancements.register(ResourceKey.create(Registries.ADVANCEMENT,
                recipeId.withPrefix("recipes/" + category.name().toLowerCase() + "/")), new Advancement(criteria));
    }
}

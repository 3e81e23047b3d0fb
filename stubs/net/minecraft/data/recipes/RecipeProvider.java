// Stand-in for Minecraft's RecipeProvider: builds recipes in the recipe registry's bootstrap (unlocks unread).
package net.minecraft.data.recipes;

import java.util.function.BiFunction;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final BootstrapContext<Recipe<?>> output;

    protected RecipeProvider(BootstrapContext<Recipe<?>> output, BootstrapContext<Advancement> advancements) {
        this.output = output;
    }

    protected abstract void buildRecipes();

    /**
     * The category is dropped in this stub, unlike Minecraft, which stores it with the recipe.
     */
    protected ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(result, count);
    }

    /**
     * has gives an empty criterion here, unlike Minecraft, where it triggers once the player's
     * inventory holds the item.
     */
    protected Advancement.Criterion has(ItemLike item) {
        return new Advancement.Criterion();
    }

    protected static String getHasName(ItemLike item) {
        return "has_" + path(item);
    }

    protected static String getConversionRecipeName(ItemLike to, ItemLike from) {
        return path(to) + "_from_" + path(from);
    }

    private static String path(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }

    public static RegistrySetBuilder.RegistryBootstrap<Recipe<?>> bootstrap(
            BiFunction<BootstrapContext<Recipe<?>>, BootstrapContext<Advancement>, ? extends RecipeProvider> factory) {
        return recipes -> factory.apply(recipes, new BootstrapContext<>(new Registry<>(Registries.ADVANCEMENT), null)).buildRecipes();
    }
}

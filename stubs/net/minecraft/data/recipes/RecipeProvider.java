// Stand-in for Minecraft's RecipeProvider: builds recipes, and their unlock advancements, in the recipe
// registry's bootstrap.
package net.minecraft.data.recipes;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final BootstrapContext<Recipe<?>> output;
    private final BootstrapContext<Advancement> advancements;

    protected RecipeProvider(BootstrapContext<Recipe<?>> output, BootstrapContext<Advancement> advancements) {
        this.output = output;
        this.advancements = advancements;
    }

    protected abstract void buildRecipes();

    protected ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(advancements, category, result, count);
    }

    protected Advancement.Criterion has(ItemLike item) {
        return new Advancement.Criterion(item.asItem());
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

    /** The advancements are collected in a registry of their own, which the data run does not write. */
    public static RegistrySetBuilder.RegistryBootstrap<Recipe<?>> bootstrap(
            BiFunction<BootstrapContext<Recipe<?>>, BootstrapContext<Advancement>, ? extends RecipeProvider> factory) {
        return recipes -> factory.apply(recipes, BootstrapContext.of(new Registry<>(Registries.ADVANCEMENT),
                new RegistryAccess(List.of()))).buildRecipes();
    }
}

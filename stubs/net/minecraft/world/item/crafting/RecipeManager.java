// Stand-in for Minecraft's RecipeManager: the server's recipes, by id and by what they match.
package net.minecraft.world.item.crafting;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Registry<Recipe<?>> recipes;

    public RecipeManager(Registry<Recipe<?>> recipes) {
        this.recipes = recipes;
    }

    public RecipeMap recipeMap() {
        return new RecipeMap();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key) {
        return recipes.get(key).map(holder -> new RecipeHolder<>(key, holder.value()));
    }

    public final class RecipeMap {
        @SuppressWarnings("unchecked")
        public <I, T extends Recipe<I>> Stream<RecipeHolder<T>> getRecipesFor(RecipeType<T> type, I input, Level level) {
            // Scans every recipe on each call, cast unchecked; Minecraft's map indexes recipes by
            // type and yields nothing for an empty input.
            return recipes.keySet().stream().map(id -> (RecipeHolder<T>) byKey(ResourceKey.create(recipes.key(), id)).orElseThrow())
                    .filter(holder -> holder.value().getType() == type && holder.value().matches(input, level));
        }
    }
}

// Stand-in for Minecraft's server: loads the data run's output, plus the vanilla logs tags and oak planks recipe.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.nio.file.Path;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.regex.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.DataGenerator;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class MinecraftServer {
    // Each wood's log; its logs tag, named by adding "s", holds it and its stripped log.
    private static final String LOGS = "oak_log spruce_log birch_log jungle_log acacia_log dark_oak_log mangrove_log "
            + "cherry_log pale_oak_log crimson_stem warped_stem bamboo_block";
    private final RecipeManager recipeManager;
    private final ReloadableServerRegistries.Holder reloadableRegistries;
    private final RegistryAccess registryAccess;
    private final ServerLevel overworld;

    private MinecraftServer(Map<Path, JsonElement> generated) {
        // Only block and item tags are bound here; Minecraft loads tags for every registry.
        bindTags(generated, BuiltInRegistries.BLOCK);
        bindTags(generated, BuiltInRegistries.ITEM);
        Registry<Recipe<?>> recipes = load(generated, Registries.RECIPE, Recipe.CODEC);
        recipes.register(Identifier.parse("oak_planks"), new ShapedRecipe(Map.of('#', Ingredient.of(BlockItemTags.OAK_LOGS.item())),
                List.of("#"), new ItemStack(Items.OAK_PLANKS, 4)));
        recipeManager = new RecipeManager(recipes);
        reloadableRegistries = ReloadableServerRegistries.Holder.load(generated);
        List<Registry<?>> registries = DataGenerator.vanillaRegistries();
        registries.add(recipes);
        registries.add(load(generated, Registries.TEST_INSTANCE, GameTestInstance.CODEC));
        registryAccess = new RegistryAccess(registries);
        overworld = new ServerLevel(this);
    }

    public static MinecraftServer load(Map<Path, JsonElement> generated) {
        return new MinecraftServer(generated);
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return reloadableRegistries;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** Visits the files data/<ns>/<kind>/<path>.json by id. */
    private static void forFiles(Map<Path, JsonElement> generated, String kind, BiConsumer<Identifier, JsonElement> action) {
        Pattern pattern = Pattern.compile("data/([^/]+)/" + kind + "/(.+)\\.json");
        generated.forEach((path, json) -> {
            Matcher matcher = pattern.matcher(path.toString().replace('\\', '/'));
            if (matcher.matches()) {
                action.accept(Identifier.fromNamespaceAndPath(matcher.group(1), matcher.group(2)), json);
            }
        });
    }

    private static <T> Registry<T> load(Map<Path, JsonElement> generated, ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
        Registry<T> registry = new Registry<>(key);
        forFiles(generated, key.identifier().getPath(), (id, json) -> registry.register(id, codec.decode(json)));
        return registry;
    }

    private static <T> void bindTags(Map<Path, JsonElement> generated, Registry<T> registry) {
        Map<Identifier, List<T>> tags = new HashMap<>();
        // Each logs tag here holds only the log and its stripped log, unlike Minecraft, whose logs
        // tags also hold the wood or hyphae and its stripped form.
        for (String log : LOGS.split(" ")) {
            tags.put(Identifier.parse(log + "s"), new ArrayList<>(List.of(registry.getValue(Identifier.parse(log)),
                    registry.getValue(Identifier.parse("stripped_" + log)))));
        }
        forFiles(generated, "tags/" + registry.key().identifier().getPath(), (tag, json) -> json.getAsJsonObject()
                .getAsJsonArray("values").forEach(id -> tags.computeIfAbsent(tag, t -> new ArrayList<>())
                        .add(registry.getValue(Identifier.parse(id.getAsString())))));
        tags.forEach((tag, members) -> registry.bindTag(TagKey.create(registry.key(), tag), members));
    }
}

// Stand-in for Minecraft's ModelProvider: runs the generators and writes the blockstates, block models
// and item models of its namespace, failing on duplicates and on blocks or items left without one.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class ModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;

    protected ModelProvider(PackOutput output, String modId) {
        this.output = output;
        this.modId = modId;
    }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        Map<Block, JsonElement> blockStates = new HashMap<>();
        Map<Identifier, JsonElement> models = new HashMap<>();
        Map<Item, JsonElement> items = new HashMap<>();
        registerModels(new BlockModelGenerators(generator -> put(blockStates, generator.block(), generator.toJson()),
                (id, model) -> put(models, id, model.get()), (item, model) -> put(items, item,
                        JsonParser.parseString("{\"model\":{\"type\":\"minecraft:model\",\"model\":\"" + model + "\"}}"))),
                new ItemModelGenerators());
        write(cache, "blockstates", BuiltInRegistries.BLOCK, blockStates);
        write(cache, "items", BuiltInRegistries.ITEM, items);
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        models.forEach((id, json) -> cache.writeJson(paths.json(id), json));
        return CompletableFuture.completedFuture(null);
    }

    private static <K> void put(Map<K, JsonElement> map, K key, JsonElement json) {
        if (map.put(key, json) != null) {
            throw new IllegalStateException("Duplicate model definition for " + key);
        }
    }

    private <T> void write(CachedOutput cache, String kind, Registry<T> registry, Map<T, JsonElement> files) {
        List<Identifier> missing = registry.keySet().stream()
                .filter(id -> id.getNamespace().equals(modId) && !files.containsKey(registry.getValue(id))).toList();
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing " + kind + " for " + missing);
        }
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, kind);
        files.forEach((value, json) -> cache.writeJson(paths.json(registry.getKey(value)), json));
    }

    @Override
    public String getName() {
        return "Model Definitions";
    }
}

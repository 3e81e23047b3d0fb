// Stand-in for Minecraft's client: builds creative tabs, bakes blockstates.
package net.minecraft.client;

import com.google.gson.*;

import java.io.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class Minecraft {
    /**
     * Minecraft's client has no such static entry point; here it only prints each tab's contents
     * and the number of baked models.
     */
    public static void run(Launcher.LoadedMod mod) {
        Stream.concat(CreativeModeTabs.VANILLA.keySet().stream(), BuiltInRegistries.CREATIVE_MODE_TAB.values().stream()
                .map(tab -> BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow()))
                .forEach(key -> System.out.println("Tab " + key.identifier() + ": " + buildTab(mod, key).getParentEntries()));
        System.out.println("Baked " + bakeBlockStates(mod).size() + " block state models");
    }

    public static BuildCreativeModeTabContentsEvent buildTab(Launcher.LoadedMod mod, ResourceKey<CreativeModeTab> key) {
        CreativeModeTab tab = CreativeModeTabs.VANILLA.getOrDefault(key,
                BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key.identifier()));
        return mod.modBus().post(new BuildCreativeModeTabContentsEvent(tab, key));
    }

    public static Map<Block, BlockStateModel> bakeBlockStates(Launcher.LoadedMod mod) {
        RegisterBlockStateModels.post(mod.modBus());
        Map<String, JsonElement> assets = new HashMap<>();
        DataGenerator.generate(mod).forEach((path, json) -> assets.put(path.toString().replace('\\', '/'), json));
        ModelBaker baker = new ModelBaker(id -> (JsonObject) asset(assets, "models", id));
        Map<Block, BlockStateModel> baked = new HashMap<>();
        for (Block block : BuiltInRegistries.BLOCK.values()) {
            JsonElement blockState = asset(assets, "blockstates", BuiltInRegistries.BLOCK.getKey(block));
            if (blockState != null) {
                // Every blockstate file goes through the multipart baker, while Minecraft also
                // bakes variant files.
                baked.put(block, BlockStateModel.MultiPart.bake(blockState.getAsJsonObject(), baker));
            }
        }
        return baked;
    }

    private static JsonElement asset(Map<String, JsonElement> assets, String kind, Identifier id) {
        return assets.computeIfAbsent("assets/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json", path -> {
            try (InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path)) {
                return in == null ? null : JsonParser.parseReader(new InputStreamReader(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}

// Stand-in for Minecraft's client: the `client` run builds every creative tab, then decodes and bakes the
// generated blockstates through the registered block state model codecs, printing what they hold.
package net.minecraft.client;

import com.google.gson.*;

import java.io.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class Minecraft {
    public static void run(Launcher.LoadedMod mod) {
        Stream.concat(CreativeModeTabs.VANILLA.keySet().stream(), BuiltInRegistries.CREATIVE_MODE_TAB.values().stream()
                .map(tab -> BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow())).forEach(key -> {
                    BuildCreativeModeTabContentsEvent tab = buildTab(mod, key);
                    System.out.println("Tab " + key.identifier() + ", " + tab.getSearchEntries().size() + " in search: "
                            + tab.getParentEntries());
                });
        bakeBlockStates(mod);
    }

    /** Fills a tab from its own items, then lets the mod's listeners change it. */
    public static BuildCreativeModeTabContentsEvent buildTab(Launcher.LoadedMod mod, ResourceKey<CreativeModeTab> key) {
        CreativeModeTab tab = CreativeModeTabs.VANILLA.containsKey(key) ? CreativeModeTabs.VANILLA.get(key)
                : BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key.identifier());
        return mod.modBus().post(new BuildCreativeModeTabContentsEvent(tab, key));
    }

    /** Bakes each generated blockstate over the generated and the mod's own block models. */
    public static Map<Block, BlockStateModel> bakeBlockStates(Launcher.LoadedMod mod) {
        RegisterBlockStateModels.post(mod.modBus());
        Map<String, JsonElement> assets = new HashMap<>();
        DataGenerator.generate(mod).forEach((path, json) -> assets.put(path.toString().replace('\\', '/'), json));
        ModelBaker baker = new ModelBaker(id -> {
            String path = "assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json";
            JsonElement json = assets.computeIfAbsent(path, Minecraft::resource);
            return json == null ? null : json.getAsJsonObject();
        });
        Map<Block, BlockStateModel> baked = new HashMap<>();
        for (String path : assets.keySet().stream().filter(p -> p.split("/")[2].equals("blockstates")).toList()) {
            String[] parts = path.split("/");
            Block block = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath(parts[1], parts[3].replace(".json", "")));
            List<Case> cases = new ArrayList<>();
            for (JsonElement part : assets.get(path).getAsJsonObject().getAsJsonArray("multipart")) {
                BlockStateModel.Unbaked model = BlockStateModel.Unbaked.CODEC.decode(part.getAsJsonObject().get("apply"));
                model.resolveDependencies(baker);
                cases.add(new Case(condition(block, part.getAsJsonObject().getAsJsonObject("when")), model.bake(baker)));
            }
            baked.put(block, new MultiPart(cases));
        }
        System.out.println("Baked " + baked.size() + " block state models");
        return baked;
    }

    private static Predicate<BlockState> condition(Block block, JsonObject when) {
        Predicate<BlockState> test = state -> true;
        for (String name : when.keySet()) {
            Property<?> property = block.defaultBlockState().getValues().keySet().stream()
                    .filter(p -> p.getName().equals(name)).findFirst()
                    .orElseThrow(() -> new JsonParseException(block + " has no property " + name));
            Object value = property.getValue(when.get(name).getAsString())
                    .orElseThrow(() -> new JsonParseException("Bad value of " + name + " in " + when));
            test = test.and(state -> state.getValue(property).equals(value));
        }
        return test;
    }

    private static JsonElement resource(String path) {
        try (InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private record Case(Predicate<BlockState> when, BlockStateModel model) {
    }

    /** A baked multipart blockstate: the cases whose condition holds for the state are drawn. */
    private record MultiPart(List<Case> cases) implements BlockStateModel {
        private List<BlockStateModel> models(BlockState state) {
            return cases.stream().filter(c -> c.when.test(state)).map(Case::model).toList();
        }

        @Override
        public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
                List<BlockStateModelPart> parts) {
            models(state).forEach(model -> model.collectParts(level, pos, state, random, parts));
        }

        @Override
        public Object createGeometryKey(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random) {
            return models(state).stream().map(m -> m.createGeometryKey(level, pos, state, random)).toList();
        }

        @Override
        public Material.Baked particleMaterial() {
            return cases.get(0).model.particleMaterial();
        }

        @Override
        public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
            return models(state).get(0).particleMaterial(level, pos, state);
        }

        @Override
        public int materialFlags() {
            return cases.stream().mapToInt(c -> c.model.materialFlags()).reduce(0, (a, b) -> a | b);
        }

        @Override
        public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
            return models(state).stream().mapToInt(m -> m.materialFlags(level, pos, state)).reduce(0, (a, b) -> a | b);
        }
    }
}

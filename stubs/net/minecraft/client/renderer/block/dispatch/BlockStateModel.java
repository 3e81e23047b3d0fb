// Stand-in for Minecraft's BlockStateModel: what a block state draws; its unbaked form.
package net.minecraft.client.renderer.block.dispatch;

import com.google.gson.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.resources.model.*;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;
import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

public interface BlockStateModel {
    void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
            List<BlockStateModelPart> parts);

    Object createGeometryKey(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random);

    Material.Baked particleMaterial();

    default Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        return particleMaterial();
    }

    int materialFlags();

    default int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        return materialFlags();
    }

    interface Unbaked extends ResolvableModel {
        Codec<Unbaked> CODEC = Codec.of(BlockStateModel::encode, json -> json.getAsJsonObject().has("type")
                ? RegisterBlockStateModels.CODECS.get(Identifier.parse(json.getAsJsonObject().get("type").getAsString()))
                        .decode(json.getAsJsonObject())
                : Variant.CODEC.decode(json));

        BlockStateModel bake(ModelBaker baker);
    }

    record Variant(Identifier model, int x, int y, boolean uvLock) implements Unbaked {
        static final Codec<Variant> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.xmap(Identifier::parse, Identifier::toString).fieldOf("model").forGetter(Variant::model),
                Codec.INT.optionalFieldOf("x", 0).forGetter(Variant::x),
                Codec.INT.optionalFieldOf("y", 0).forGetter(Variant::y),
                Codec.BOOL.optionalFieldOf("uvlock", false).forGetter(Variant::uvLock)).apply(instance, Variant::new));

        @Override
        public BlockStateModel bake(ModelBaker baker) {
            // Bake drops x, y and uvlock, so the part is never rotated, unlike Minecraft, which
            // rotates the baked model by those angles.
            return baker.bake(model);
        }

        @Override
        public void resolveDependencies(Resolver resolver) {
            resolver.markDependency(model);
        }
    }

    record MultiPart(List<Case> cases) implements BlockStateModel {
        public static MultiPart bake(JsonObject blockState, ModelBaker baker) {
            List<Case> cases = new ArrayList<>();
            for (JsonElement part : blockState.getAsJsonArray("multipart")) {
                Unbaked model = Unbaked.CODEC.decode(part.getAsJsonObject().get("apply"));
                model.resolveDependencies(baker);
                cases.add(new Case(part.getAsJsonObject().getAsJsonObject("when"), model.bake(baker)));
            }
            return new MultiPart(cases);
        }

        private List<BlockStateModel> models(BlockState state) {
            return cases.stream().filter(c -> c.test(state)).map(Case::model).toList();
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

    record Case(JsonObject when, BlockStateModel model) {
        boolean test(BlockState state) {
            // Each key must name a single value of the property. A pipe-separated list such as
            // north|south throws, and OR or AND keys are ignored. Minecraft's multipart selectors
            // accept both.
            return state.getValues().entrySet().stream().allMatch(e -> !when.has(e.getKey().getName())
                    || e.getKey().getValue(when.get(e.getKey().getName()).getAsString()).orElseThrow().equals(e.getValue()));
        }
    }

    @SuppressWarnings("unchecked")
    private static JsonElement encode(Unbaked model) {
        if (!(model instanceof CustomUnbakedBlockStateModel custom)) {
            return Variant.CODEC.encode((Variant) model);
        }
        JsonObject json = new JsonObject();
        RegisterBlockStateModels.CODECS.forEach((id, codec) -> {
            if (codec == custom.codec()) {
                json.addProperty("type", id.toString());
                ((MapCodec<CustomUnbakedBlockStateModel>) codec).encode(custom, json);
            }
        });
        return json;
    }
}

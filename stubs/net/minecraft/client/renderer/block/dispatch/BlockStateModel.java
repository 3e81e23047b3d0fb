// Stand-in for Minecraft's BlockStateModel: what a block state draws; its unbaked form is read from
// blockstate JSON as a plain variant or as a custom model by its registered "type".
package net.minecraft.client.renderer.block.dispatch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;
import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

import org.jspecify.annotations.Nullable;

public interface BlockStateModel {
    void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
            List<BlockStateModelPart> parts);

    @Nullable Object createGeometryKey(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random);

    Material.Baked particleMaterial();

    default Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        return particleMaterial();
    }

    @BakedQuad.MaterialFlags int materialFlags();

    default @BakedQuad.MaterialFlags int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        return materialFlags();
    }

    interface Unbaked extends ResolvableModel {
        Codec<Unbaked> CODEC = Codec.of(BlockStateModel::encode, json -> json.isJsonObject() && json.getAsJsonObject().has("type")
                ? RegisterBlockStateModels.codec(Identifier.parse(json.getAsJsonObject().get("type").getAsString()))
                        .decode(json.getAsJsonObject())
                : Variant.CODEC.decode(json));

        BlockStateModel bake(ModelBaker baker);
    }

    /** One block model turned by x and y, its textures optionally locked to the world. */
    record Variant(Identifier model, int x, int y, boolean uvLock) implements Unbaked {
        static final Codec<Variant> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.xmap(Identifier::parse, Identifier::toString).fieldOf("model").forGetter(Variant::model),
                Codec.INT.optionalFieldOf("x", 0).forGetter(Variant::x),
                Codec.INT.optionalFieldOf("y", 0).forGetter(Variant::y),
                Codec.BOOL.optionalFieldOf("uvlock", false).forGetter(Variant::uvLock)).apply(instance, Variant::new));

        @Override
        public BlockStateModel bake(ModelBaker baker) {
            return baker.bake(model, x, y, uvLock);
        }

        @Override
        public void resolveDependencies(Resolver resolver) {
            resolver.markDependency(model);
        }
    }

    @SuppressWarnings("unchecked")
    private static JsonElement encode(Unbaked model) {
        if (model instanceof Variant variant) {
            return Variant.CODEC.encode(variant);
        }
        CustomUnbakedBlockStateModel custom = (CustomUnbakedBlockStateModel) model;
        JsonObject json = new JsonObject();
        json.addProperty("type", RegisterBlockStateModels.id(custom.codec()).toString());
        ((MapCodec<CustomUnbakedBlockStateModel>) custom.codec()).encode(custom, json);
        return json;
    }
}

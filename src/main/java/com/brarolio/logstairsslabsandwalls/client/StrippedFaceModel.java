/*
 * Picks, for each block position, one of two wrapped block state models for a single face: a bark
 * look or a stripped look. It chooses by testing this face's bit in a stripped-face mask read from
 * that position's model data. Every position-aware call goes through select, so the parts,
 * geometry key, particle material and material flags all come from the same chosen model. The
 * Unbaked record is what block state JSON decodes into. Resolving dependencies and baking both
 * pass straight to the two inner models before the wrapper is built around them.
 */
package com.brarolio.logstairsslabsandwalls.client;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brarolio.logstairsslabsandwalls.block.StrippedFace;
import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;

import java.util.List;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.DynamicBlockStateModel;
import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

import org.jspecify.annotations.Nullable;

/**
 * 1 面ぶんの樹皮⇔剥いた見た目を切り替えるモデル。モデルデータの
 * {@code StrippedFacesBlockEntity.STRIPPED_MASK}（剥いた面のビットマスク）に
 * この面が含まれていれば stripped、それ以外（マスク無しを含む）は bark を使う。
 */
public class StrippedFaceModel implements DynamicBlockStateModel {

    /**
     * The face this instance stands for; only its bit in the mask is ever tested.
     */
    private final StrippedFace face;
    private final BlockStateModel bark;
    private final BlockStateModel stripped;

    public StrippedFaceModel(StrippedFace face, BlockStateModel bark, BlockStateModel stripped) {
        this.face = face;
        this.bark = bark;
        this.stripped = stripped;
    }

    /**
     * Only the mask and this face decide the choice; state and random are passed on to the chosen
     * model but never looked at here.
     */
    private BlockStateModel select(BlockAndTintGetter level, BlockPos pos) {
        Integer mask = level.getModelData(pos).get(StrippedFacesBlockEntity.STRIPPED_MASK);
        // The null check guards the unboxing, because a position whose model data lacks the key
        // returns null.
        return mask != null && face.isStrippedIn(mask) ? stripped : bark;
    }

    @Override
    public void collectParts(
        BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
        List<BlockStateModelPart> parts
    ) {
        select(level, pos).collectParts(level, pos, state, random, parts);
    }

    @Override
    public @Nullable Object createGeometryKey(
        BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random
    ) {
        return select(level, pos).createGeometryKey(level, pos, state, random);
    }

    // 位置情報が無いときのパーティクルは樹皮側を使う。
    @Override
    public Material.Baked particleMaterial() {
        return bark.particleMaterial();
    }

    @Override
    public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        return select(level, pos).particleMaterial(level, pos, state);
    }

    @Override
    public @BakedQuad.MaterialFlags int materialFlags() {
        // Without a position the variant is unknown, so the flags of both are ORed: if only the
        // stripped model sets a flag, it is still reported here.
        return bark.materialFlags() | stripped.materialFlags();
    }

    @Override
    public @BakedQuad.MaterialFlags int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        return select(level, pos).materialFlags(level, pos, state);
    }

    /**
     * JSON 表現：{@code "face"}、{@code "bark"}、{@code "stripped"} の 3 フィールド。
     * bark/stripped は任意のブロックステートモデル。
     */
    public record Unbaked(
        StrippedFace face, BlockStateModel.Unbaked bark, BlockStateModel.Unbaked stripped
    ) implements CustomUnbakedBlockStateModel {

        /**
         * Each of the three keys is read with fieldOf and none is optional, so JSON missing any
         * one of them fails to decode.
         */
        public static final MapCodec<Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                StrippedFace.CODEC.fieldOf("face").forGetter(Unbaked::face),
                BlockStateModel.Unbaked.CODEC.fieldOf("bark").forGetter(Unbaked::bark),
                BlockStateModel.Unbaked.CODEC.fieldOf("stripped").forGetter(Unbaked::stripped)
            ).apply(instance, Unbaked::new));

        @Override
        public BlockStateModel bake(ModelBaker baker) {
            // Both inner models are baked with the same baker; face passes through unchanged.
            return new StrippedFaceModel(face, bark.bake(baker), stripped.bake(baker));
        }

        @Override
        public void resolveDependencies(ResolvableModel.Resolver resolver) {
            // Both variants resolve their dependencies, so anything either one references is
            // registered before bake runs.
            bark.resolveDependencies(resolver);
            stripped.resolveDependencies(resolver);
        }

        @Override
        public MapCodec<? extends CustomUnbakedBlockStateModel> codec() {
            return MAP_CODEC;
        }
    }
}

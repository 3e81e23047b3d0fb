// Stand-in for Minecraft's MultiVariant: the model a blockstate case applies.
package net.minecraft.client.data.models;

import java.util.function.UnaryOperator;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.neoforged.neoforge.client.model.generators.blockstate.CustomBlockStateModelBuilder;

/**
 * Holds one model, not Minecraft's weighted list of variants.
 */
public record MultiVariant(BlockStateModel.Unbaked toUnbaked) {
    public static MultiVariant of(CustomBlockStateModelBuilder builder) {
        return new MultiVariant(builder.toUnbaked());
    }

    public MultiVariant with(UnaryOperator<BlockStateModel.Variant> mutator) {
        return new MultiVariant(mutator.apply((BlockStateModel.Variant) toUnbaked));
    }
}

// Stand-in for Minecraft's MultiVariant: the model a blockstate case applies (one plain variant, or a
// NeoForge custom model).
package net.minecraft.client.data.models;

import java.util.function.UnaryOperator;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.neoforged.neoforge.client.model.generators.blockstate.CustomBlockStateModelBuilder;

public record MultiVariant(BlockStateModel.Unbaked toUnbaked) {
    public static MultiVariant of(CustomBlockStateModelBuilder builder) {
        return new MultiVariant(builder.toUnbaked());
    }

    public MultiVariant with(UnaryOperator<BlockStateModel.Variant> mutator) {
        if (toUnbaked instanceof BlockStateModel.Variant variant) {
            return new MultiVariant(mutator.apply(variant));
        }
        throw new UnsupportedOperationException("A custom model takes no variant mutator");
    }
}

// Stand-in for Minecraft's BlockStateModelPart: one baked block model.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Adds only itself as a part, is its own geometry key, and has material flags fixed at 0.
 */
public record BlockStateModelPart(Identifier model, Material.Baked particleMaterial)
        implements BlockStateModel {
    @Override
    public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
            List<BlockStateModelPart> parts) {
        parts.add(this);
    }

    @Override
    public Object createGeometryKey(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random) {
        return this;
    }

    @Override
    public int materialFlags() {
        return 0;
    }
}

// Stand-in for Minecraft's BlockAndTintGetter: what block models read from the client world.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.neoforged.neoforge.model.data.ModelData;

public interface BlockAndTintGetter extends BlockGetter {
    ModelData getModelData(BlockPos pos);
}

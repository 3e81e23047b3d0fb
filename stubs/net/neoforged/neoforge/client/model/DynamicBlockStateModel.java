// Stand-in for NeoForge's DynamicBlockStateModel: a block state model whose parts depend on the world.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;

public interface DynamicBlockStateModel extends BlockStateModel {
}

// Stand-in for NeoForge's DynamicBlockStateModel: parts depend on the world.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;

public interface DynamicBlockStateModel extends BlockStateModel {
}

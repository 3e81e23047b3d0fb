// Stand-in for Minecraft's ClientLevel: the client's copy of the world, with the model data of its
// block entities as last refreshed.
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.model.data.ModelData;

public class ClientLevel extends Level implements BlockAndTintGetter {
    private final Map<BlockPos, ModelData> modelData = new HashMap<>();

    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }

    @Override
    public void setBlockEntity(BlockEntity blockEntity) {
        super.setBlockEntity(blockEntity);
        refreshModelData(blockEntity);
    }

    public void refreshModelData(BlockEntity blockEntity) {
        modelData.put(blockEntity.getBlockPos(), blockEntity.getModelData());
    }

    @Override
    public ModelData getModelData(BlockPos pos) {
        return modelData.getOrDefault(pos, ModelData.EMPTY);
    }
}

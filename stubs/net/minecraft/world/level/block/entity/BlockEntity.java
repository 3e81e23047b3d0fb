// Stand-in for Minecraft's BlockEntity, with NeoForge's data packet and model data extensions.
package net.minecraft.world.level.block.entity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.model.data.ModelData;

import org.jspecify.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    protected @Nullable Level level;
    private BlockState blockState;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        blockState = state;
    }

    public @Nullable Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /** Marks the entity as needing a save; the stand-in saves on demand. */
    public void setChanged() {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    protected void loadAdditional(ValueInput input) {
    }

    public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
        saveAdditional(output);
        return output.buildResult();
    }

    public final void loadCustomOnly(ValueInput input) {
        loadAdditional(input);
    }

    public final void loadWithComponents(ValueInput input) {
        // Only loadAdditional runs in this stub, while vanilla also reads the saved data
        // components into the block entity.
        loadAdditional(input);
    }

    public @Nullable ClientboundBlockEntityDataPacket getUpdatePacket() {
        return null;
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return new CompoundTag();
    }

    /** Called on the client when the server's update packet arrives. */
    public void onDataPacket(Connection connection, ValueInput input) {
        loadWithComponents(input);
    }

    /** Asks the client level to fetch this entity's model data again. */
    public void requestModelDataUpdate() {
        if (level instanceof ClientLevel clientLevel) {
            clientLevel.refreshModelData(this);
        }
    }

    public ModelData getModelData() {
        return ModelData.EMPTY;
    }
}

/*
 * Block entity that records which faces of its block have been stripped, as a bit mask built from
 * StrippedFace bits. Changes go through setStrippedMask, which marks the entity dirty and sends a
 * block update so clients get the update packet. On the client, onDataPacket refreshes the model
 * data, which the renderer reads via STRIPPED_MASK. The mask is saved under its own tag, and a
 * short-lived flag carries the stacking half of a slab from placement to setPlacedBy.
 */
package com.brarolio.logstairsslabsandwalls.block;

import com.brarolio.logstairsslabsandwalls.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.model.data.ModelData;
import net.neoforged.neoforge.model.data.ModelProperty;

import org.jspecify.annotations.Nullable;

public class StrippedFacesBlockEntity extends BlockEntity {
    /**
     * Key under which getModelData exposes the raw mask to the block model.
     */
    public static final ModelProperty<Integer> STRIPPED_MASK = new ModelProperty<>();

    private static final String TAG_STRIPPED = "stripped_faces";

    /**
     * Bits come from StrippedFace.bit(); 0 means no face is stripped.
     */
    private int strippedMask;
    // Set while a slab half is being placed onto an existing half; true = the incoming
    // half is the upper one. Consumed in setPlacedBy() to set the new half's faces.
    private @Nullable Boolean stackingUpperSlab;

    public StrippedFacesBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STRIPPED_FACES.get(), pos, state);
    }

    public int strippedMask() {
        return strippedMask;
    }

    public boolean isStripped(StrippedFace face) {
        return face.isStrippedIn(strippedMask);
    }

    // A block is fully stripped only when every face it has is.
    public boolean isAllStripped() {
        int all = allFacesMask(getBlockState());
        return (strippedMask & all) == all;
    }

    public static int allFacesMask(BlockState state) {
        var block = state.getBlock();
        if (block instanceof LogStairBlock) {
            // Stairs need all six outer faces plus TREAD and RISER, eight bits in total.
            return outerFacesMask() | StrippedFace.TREAD.bit() | StrippedFace.RISER.bit();
        }
        if (block instanceof SlabBlock) {
            SlabType type = state.getValue(SlabBlock.TYPE);
            // Example: a BOTTOM slab needs DOWN, the four lower sides and UP; a DOUBLE slab needs
            // DOWN and the lower sides plus UP and the upper sides, ten bits.
            return (type != SlabType.TOP ? slabHalfMask(state, false) : 0)
                    | (type != SlabType.BOTTOM ? slabHalfMask(state, true) : 0);
        }
        // Any other block counts only its six outer faces.
        return outerFacesMask();
    }

    // One half's faces: its DOWN/UP end cap plus its side band, and the other end cap
    // too when the slab is only that half. A DOUBLE slab is its lower half plus its upper half.
    public static int slabHalfMask(BlockState state, boolean upper) {
        SlabType type = state.getValue(SlabBlock.TYPE);
        if (upper) {
            return StrippedFace.UP.bit() | StrippedFace.UPPER_SIDES
                    | (type == SlabType.TOP ? StrippedFace.DOWN.bit() : 0);
        }
        return StrippedFace.DOWN.bit() | StrippedFace.LOWER_SIDES
                | (type == SlabType.BOTTOM ? StrippedFace.UP.bit() : 0);
    }

    public boolean isSlabHalfStripped(boolean upper) {
        int half = slabHalfMask(getBlockState(), upper);
        return (strippedMask & half) == half;
    }

    private static int outerFacesMask() {
        int mask = 0;
        for (Direction direction : Direction.values()) {
            mask |= StrippedFace.of(direction).bit();
        }
        return mask;
    }

    public void markStackingSlab(boolean upper) {
        stackingUpperSlab = upper;
    }

    public boolean isStackingSlab() {
        return stackingUpperSlab != null;
    }

    /**
     * Returns the stored flag and clears it, so each mark is read at most once.
     */
    public @Nullable Boolean consumeStackingSlab() {
        Boolean upper = stackingUpperSlab;
        stackingUpperSlab = null;
        return upper;
    }

    public void strip(StrippedFace face) {
        setStrippedMask(strippedMask | face.bit());
    }

    public void setStrippedMask(int mask) {
        strippedMask = mask;
        // setChanged marks the entity for saving. The block update lets the server send the update
        // packet to clients, and on the client requestModelDataUpdate makes the renderer fetch the
        // new mask.
        setChanged();
        if (level != null) {
            BlockState state = getBlockState();
            if (level.isClientSide()) {
                requestModelDataUpdate();
            }
            level.sendBlockUpdated(worldPosition, state, state, 10);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt(TAG_STRIPPED, strippedMask);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing tag loads as 0, with all faces unstripped.
        strippedMask = input.getIntOr(TAG_STRIPPED, 0);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The initial chunk sync carries this entity's own saved data, so clients receive the mask
        // too.
        return saveCustomOnly(registries);
    }

    @Override
    public void onDataPacket(Connection connection, ValueInput input) {
        super.onDataPacket(connection, input);
        if (level != null) {
            // super loads the received data; the model data is then refreshed and the block
            // rerendered so the new mask shows.
            requestModelDataUpdate();
            BlockState state = getBlockState();
            level.sendBlockUpdated(worldPosition, state, state, 8);
        }
    }

    // Remaps the stripped faces for a structure's mirror and rotation.
    public void applyStructureRotation(Mirror mirror, Rotation rotation) {
        // Each stripped side moves with the structure, while end caps, TREAD and RISER stay as
        // they are.
        strippedMask = StrippedFace.transform(strippedMask, mirror, rotation);
    }

    public ModelData getModelData() {
        return ModelData.builder()
                .with(STRIPPED_MASK, strippedMask)
                .build();
    }
}

package com.brarolio.logstairsslabsandwalls.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brarolio.logstairsslabsandwalls.LogWood;
import com.brarolio.logstairsslabsandwalls.ModBlocks;
import com.brarolio.logstairsslabsandwalls.TestMod;
import com.brarolio.logstairsslabsandwalls.block.StrippedFace;
import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

import org.junit.jupiter.api.Test;

class StrippedFaceModelTest {
    /**
     * The eight faces the stairs model has a part for. The expected paths are built from these
     * names, and their order does not matter because results are compared as sets.
     */
    private static final List<String> PARTS = List.of("down", "up", "north", "south", "west", "east", "tread", "riser");

    @Test
    void bakedStairsShowTheStrippedPartOnlyForFacesInTheMask() throws Exception {
        Block stairs = ModBlocks.logStairs(LogWood.OAK).get();
        BlockStateModel model = Minecraft.bakeBlockStates(TestMod.get()).get(stairs);
        // Facing east, bottom, straight: the model is not turned, so each part's name is its world face.
        BlockState state = stairs.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST)
                .setValue(StairBlock.HALF, Half.BOTTOM).setValue(StairBlock.SHAPE, StairsShape.STRAIGHT);
        ClientLevel level = new ClientLevel(new RegistryAccess(BuiltInRegistries.REGISTRIES));
        BlockPos pos = new BlockPos(1, 2, 3);
        // Placing the stairs must create a StrippedFacesBlockEntity at pos, or the cast on the
        // next line fails.
        level.setBlock(pos, state, 3);
        ((StrippedFacesBlockEntity) level.getBlockEntity(pos)).setStrippedMask(StrippedFace.DOWN.bit() | StrippedFace.TREAD.bit());

        String base = "block/" + BuiltInRegistries.BLOCK.getKey(stairs).getPath();
        // For each name p the expected path is base + "_stripped_" + p for down and tread, the two
        // faces in the mask, and base + "_" + p otherwise, so north gives base_north and tread
        // gives base_stripped_tread.
        assertEquals(PARTS.stream().map(p -> base + (p.equals("down") || p.equals("tread") ? "_stripped_" : "_") + p)
                .collect(Collectors.toSet()), parts(model, level, pos, state));
        // With DOWN and TREAD stripped, the particle comes from the stripped oak log texture.
        assertEquals("minecraft:block/stripped_oak_log", model.particleMaterial(level, pos, state).texture().toString());
        // No block entity, so no model data: bark everywhere.
        BlockPos empty = pos.above();
        assertEquals(PARTS.stream().map(p -> base + "_" + p).collect(Collectors.toSet()), parts(model, level, empty, state));
        assertEquals("minecraft:block/oak_log", model.particleMaterial(level, empty, state).texture().toString());
    }

    private static Set<String> parts(BlockStateModel model, ClientLevel level, BlockPos pos, BlockState state) {
        List<BlockStateModelPart> parts = new ArrayList<>();
        // A fixed seed keeps any random choice in the model the same on every run.
        model.collectParts(level, pos, state, RandomSource.create(0), parts);
        // Exactly one part per face is required: the set built below would hide a duplicate, so
        // the count is checked first.
        assertEquals(8, parts.size());
        return parts.stream().map(part -> part.model().getPath()).collect(Collectors.toSet());
    }
}

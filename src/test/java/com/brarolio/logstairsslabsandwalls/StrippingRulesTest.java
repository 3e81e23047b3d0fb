package com.brarolio.logstairsslabsandwalls;

import static com.brarolio.logstairsslabsandwalls.block.StrippedFace.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarolio.logstairsslabsandwalls.block.LogSlabBlock;
import com.brarolio.logstairsslabsandwalls.block.LogStairBlock;
import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;
import com.brarolio.logstairsslabsandwalls.loot.AllFacesStrippedCondition;
import com.brarolio.logstairsslabsandwalls.loot.AllFacesStrippedCondition.Part;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The rules that stripping, drops and pick-block rest on: which face a hit strips, and when a block counts as stripped. */
class StrippingRulesTest {

    @Test
    void hitDepthPicksTheFace() throws Exception {
        TestMod.get();
        BlockState slab = ModBlocks.logSlab(LogWood.OAK).get().defaultBlockState();
        BlockState doubleSlab = slab.setValue(SlabBlock.TYPE, SlabType.DOUBLE);
        // Exactly half height is the lower half; a top slab's sides are upper sides at any height.
        assertEquals(NORTH, LogSlabBlock.strippedFaceAt(doubleSlab, Direction.NORTH, 0.5));
        assertEquals(UPPER_NORTH, LogSlabBlock.strippedFaceAt(doubleSlab, Direction.NORTH, 0.51));
        assertEquals(UPPER_WEST, LogSlabBlock.strippedFaceAt(slab.setValue(SlabBlock.TYPE, SlabType.TOP), Direction.WEST, 0.1));
        assertEquals(UP, LogSlabBlock.strippedFaceAt(doubleSlab, Direction.UP, 0.2));
        // Stairs: a hit within a quarter of the boundary is the outer face, a deeper one the tread or riser.
        assertEquals(EAST, LogStairBlock.strippedFaceAt(Direction.EAST, new Vec3(0.76, 0.5, 0.5)));
        assertEquals(RISER, LogStairBlock.strippedFaceAt(Direction.EAST, new Vec3(0.75, 0.5, 0.5)));
        assertEquals(WEST, LogStairBlock.strippedFaceAt(Direction.WEST, new Vec3(0.24, 0.5, 0.5)));
        assertEquals(TREAD, LogStairBlock.strippedFaceAt(Direction.DOWN, new Vec3(0.5, 0.25, 0.5)));
    }

    @Test
    void fullStripCountsOnlyTheFacesTheStateHas() throws Exception {
        TestMod.get();
        BlockState bottom = ModBlocks.logSlab(LogWood.OAK).get().defaultBlockState();
        StrippedFacesBlockEntity slab = new StrippedFacesBlockEntity(BlockPos.ZERO, bottom);
        slab.setStrippedMask(DOWN.bit() | UP.bit() | LOWER_SIDES);
        assertTrue(slab.isAllStripped());
        assertTrue(test(Part.LOWER_SLAB, slab));
        assertFalse(test(Part.UPPER_SLAB, slab));
        // The same marks on a top slab miss its upper sides.
        slab.setBlockState(bottom.setValue(SlabBlock.TYPE, SlabType.TOP));
        assertFalse(slab.isAllStripped());
        assertFalse(test(Part.ALL, slab));

        StrippedFacesBlockEntity stairs = new StrippedFacesBlockEntity(BlockPos.ZERO,
                ModBlocks.logStairs(LogWood.OAK).get().defaultBlockState());
        stairs.setStrippedMask(DOWN.bit() | UP.bit() | LOWER_SIDES);
        assertFalse(stairs.isAllStripped());
        stairs.strip(TREAD);
        stairs.strip(RISER);
        assertTrue(test(Part.ALL, stairs));
        // Without a block entity the condition fails; a table that leaves out the part means ALL.
        assertFalse(test(Part.ALL, null));
        assertEquals(Part.ALL, AllFacesStrippedCondition.MAP_CODEC.decode(new JsonObject()).part());
    }

    private static boolean test(Part part, StrippedFacesBlockEntity blockEntity) {
        BlockState state = blockEntity == null ? null : blockEntity.getBlockState();
        return new AllFacesStrippedCondition(part).test(new LootContext(null, state, blockEntity));
    }
}

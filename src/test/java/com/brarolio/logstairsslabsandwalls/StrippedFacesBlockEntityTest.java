package com.brarolio.logstairsslabsandwalls;

import static com.brarolio.logstairsslabsandwalls.block.StrippedFace.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarolio.logstairsslabsandwalls.block.StrippedFace;
import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class StrippedFacesBlockEntityTest {
    /** Client half of stripping: the server's update packet gives the client copy the mask, in its model data, and re-renders it. */
    @Test
    void updatePacketRefreshesClientModelData() throws Exception {
        ServerLevel server = MinecraftServer.load(DataGenerator.generate(TestMod.get())).overworld();
        ClientLevel client = new ClientLevel(server.registryAccess());
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState stairs = ModBlocks.logStairs(LogWood.OAK).get().defaultBlockState();
        server.setBlock(pos, stairs, 3);
        client.setBlock(pos, stairs, 3);
        assertEquals(0, client.getModelData(pos).get(StrippedFacesBlockEntity.STRIPPED_MASK));

        StrippedFacesBlockEntity blockEntity = (StrippedFacesBlockEntity) server.getBlockEntity(pos);
        blockEntity.setStrippedMask(NORTH.bit() | TREAD.bit());
        blockEntity.getUpdatePacket().handle(client, new Connection());
        assertEquals(NORTH.bit() | TREAD.bit(), client.getModelData(pos).get(StrippedFacesBlockEntity.STRIPPED_MASK));
        assertTrue(client.events.contains("block_updated " + pos + " flags 8"), client.events::toString);
    }

    /** The structure rule: sides are mirrored, then rotated; an upper side stays upper; UP and TREAD stay put. */
    @Test
    void structureTransformMovesSidesOnly() {
        int mask = NORTH.bit() | UPPER_EAST.bit() | UP.bit() | TREAD.bit();
        // Mirrored north-south, NORTH becomes SOUTH, then a clockwise turn makes it WEST; UPPER_EAST turns to UPPER_SOUTH.
        assertEquals(WEST.bit() | UPPER_SOUTH.bit() | UP.bit() | TREAD.bit(),
                StrippedFace.transform(mask, Mirror.LEFT_RIGHT, Rotation.CLOCKWISE_90));
        // Mirrored east-west, UPPER_EAST becomes UPPER_WEST, then a half turn brings both sides round.
        assertEquals(SOUTH.bit() | UPPER_EAST.bit() | UP.bit() | TREAD.bit(),
                StrippedFace.transform(mask, Mirror.FRONT_BACK, Rotation.CLOCKWISE_180));
    }
}

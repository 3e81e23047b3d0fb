/*
 * Loads the mod as the launcher does and checks what ends up in the host registries under the mod
 * id. It checks the stripped_face model codec, block, item, test function and creative tab counts,
 * and the all_faces_stripped loot condition type. For each mod block, it checks that the
 * stripped_faces block entity type accepts its default state and that the block's item has the
 * block's own id.
 */
package com.brarolio.logstairsslabsandwalls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarolio.logstairsslabsandwalls.client.StrippedFaceModel;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;

import org.junit.jupiter.api.Test;

/** The mod loaded as the launcher loads it puts every part in the host's registries. */
class LoadAndRegisterTest {
    private static final String MOD_ID = "log_stairs_slabs_and_walls";

    @Test
    void registersBlocksItemsAndTheRestUnderTheModId() throws Exception {
        // On the client, ModClientEvents hands the host the stripped_face model loader.
        RegisterBlockStateModels.post(TestMod.get().modBus());
        // The codec must be registered under the mod's stripped_face id after the mod bus receives
        // the RegisterBlockStateModels event.
        assertEquals(StrippedFaceModel.Unbaked.MAP_CODEC, RegisterBlockStateModels.CODECS.get(id("stripped_face")));
        List<Block> blocks = own(BuiltInRegistries.BLOCK);
        // 48 blocks is 12 woods times 4 shapes. 96 items is each block's plain item plus its
        // stripped item.
        assertEquals(48, blocks.size());
        assertEquals(96, own(BuiltInRegistries.ITEM).size());
        assertEquals(16, own(BuiltInRegistries.TEST_FUNCTION).size());
        assertEquals(1, own(BuiltInRegistries.CREATIVE_MODE_TAB).size());
        // Only presence is checked, because getValue returns null for an unknown id.
        assertNotNull(BuiltInRegistries.LOOT_CONDITION_TYPE.getValue(id("all_faces_stripped")));

        BlockEntityType<?> strippedFaces = BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("stripped_faces"));
        for (Block block : blocks) {
            // Only default states are checked. A block left out of the block entity type's valid
            // blocks fails here.
            assertTrue(strippedFaces.isValid(block.defaultBlockState()), block + " has no stripped faces entity");
            // The stripped item never takes the block's slot: the block's item is its plain item.
            assertEquals(BuiltInRegistries.BLOCK.getKey(block), BuiltInRegistries.ITEM.getKey(block.asItem()));
        }
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private static <T> List<T> own(Registry<T> registry) {
        // Filtering is by namespace, so entries the mod adds under other namespaces are not
        // counted.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(MOD_ID))
                .map(registry::getValue).toList();
    }
}

package com.brarolio.logstairsslabsandwalls;

import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the addon's custom block entities. At the moment the only one is the stripped faces
 * block entity, which is valid for every log panel, stairs, slab and wall of every wood.
 */
public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "log_stairs_slabs_and_walls");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StrippedFacesBlockEntity>>
            STRIPPED_FACES = BLOCK_ENTITY_TYPES.register(
                    "stripped_faces",
                    () -> new BlockEntityType<>(
                            StrippedFacesBlockEntity::new,
                            strippableBlocks()));

    private ModBlockEntities() {
    }

    /**
     * Builds the block set only when the supplier runs, because get() on deferred blocks works
     * only once blocks are registered.
     */
    private static Set<Block> strippableBlocks() {
        Set<Block> blocks = new HashSet<>();
        // Adds four blocks per wood. Stripped items place these same blocks, so there are no
        // separate stripped blocks to add.
        for (LogWood wood : ModBlocks.WOODS) {
            blocks.add(ModBlocks.logPanel(wood).get());
            blocks.add(ModBlocks.logStairs(wood).get());
            blocks.add(ModBlocks.logSlab(wood).get());
            blocks.add(ModBlocks.logWall(wood).get());
        }
        return blocks;
    }
}

/*
 * Creates and registers four blocks for every LogWood constant: a panel, stairs, a slab and a
 * wall. Their deferred holders go into one EnumMap per shape, so callers can look them up by wood.
 * The static block runs once at class load, before any getter can be reached, and fills all four
 * maps. Each block's properties come from the wood's vanilla log through logProperties.
 */
package com.brarolio.logstairsslabsandwalls;

import com.brarolio.logstairsslabsandwalls.block.LogPanelBlock;
import com.brarolio.logstairsslabsandwalls.block.LogSlabBlock;
import com.brarolio.logstairsslabsandwalls.block.LogStairBlock;
import com.brarolio.logstairsslabsandwalls.block.LogWallBlock;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the four custom Log* families for every wood type.
 */
public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("log_stairs_slabs_and_walls");

    /** All wood types, in declaration order. */
    public static final List<LogWood> WOODS = List.of(LogWood.values());

    private static final Map<LogWood, DeferredBlock<LogPanelBlock>> LOG_PANELS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredBlock<LogStairBlock>> LOG_STAIRS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredBlock<LogSlabBlock>> LOG_SLABS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredBlock<LogWallBlock>> LOG_WALLS =
            new EnumMap<>(LogWood.class);

    static {
        // WOODS holds every LogWood constant, so after this loop each map has one entry per wood,
        // and a getter returns null only when given null.
        for (LogWood wood : WOODS) {
            LOG_PANELS.put(wood, BLOCKS.registerBlock(wood.logPanelName(),
                    p -> new LogPanelBlock(p, wood.flammable()), p -> logProperties(p, wood)));
            // Stairs also take the vanilla log's default state as their base state, which the
            // other three shapes do not need.
            LOG_STAIRS.put(wood, BLOCKS.registerBlock(wood.logStairsName(),
                    p -> new LogStairBlock(wood.log().defaultBlockState(), p, wood.flammable()),
                    p -> logProperties(p, wood)));
            LOG_SLABS.put(wood, BLOCKS.registerBlock(wood.logSlabName(),
                    p -> new LogSlabBlock(p, wood.flammable()), p -> logProperties(p, wood)));
            // Walls alone add forceSolidOn on top of the shared log properties.
            LOG_WALLS.put(wood, BLOCKS.registerBlock(wood.logWallName(),
                    p -> new LogWallBlock(p, wood.flammable()),
                    p -> logProperties(p, wood).forceSolidOn()));
        }
    }

    private ModBlocks() {
    }

    public static DeferredBlock<LogPanelBlock> logPanel(LogWood wood) {
        return LOG_PANELS.get(wood);
    }

    public static DeferredBlock<LogStairBlock> logStairs(LogWood wood) {
        return LOG_STAIRS.get(wood);
    }

    public static DeferredBlock<LogSlabBlock> logSlab(LogWood wood) {
        return LOG_SLABS.get(wood);
    }

    public static DeferredBlock<LogWallBlock> logWall(LogWood wood) {
        return LOG_WALLS.get(wood);
    }

    /**
     * Copies the vanilla log's map colour and sound type, uses the bass instrument and a fixed
     * strength of 2.0, and adds lava ignition only for flammable woods; non-flammable woods get
     * the properties back without it.
     */
    private static BlockBehaviour.Properties logProperties(BlockBehaviour.Properties p, LogWood wood) {
        p.mapColor(wood.log().defaultMapColor())
                .instrument(NoteBlockInstrument.BASS)
                .strength(2.0F)
                .sound(wood.log().defaultBlockState().getSoundType());
        return wood.flammable() ? p.ignitedByLava() : p;
    }
}

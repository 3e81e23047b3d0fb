/*
 * Registers eight items per wood: a plain block item for each of the four ModBlocks shapes, and a
 * stripped item that places the same block under a name derived by LogWood.strippedName. The
 * static block reads ModBlocks.WOODS and its getters, which forces ModBlocks to finish its own
 * static setup first, so the block holders already exist here. Each item holder is kept in a
 * per-shape EnumMap for the public getters. registerStripped also records block-to-stripped-item
 * pairs, which strippedItem searches later. Fuel values are attached through property operators
 * chosen by the wood's flammability.
 */
package com.brarolio.logstairsslabsandwalls;

import com.brarolio.logstairsslabsandwalls.item.StrippedLogBlockItem;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jspecify.annotations.Nullable;

/**
 * Registers the items backed by {@link ModBlocks}. Each log block gets a plain block item and a
 * stripped item that places the same block. Flammable woods reuse vanilla's wood/slab cooking-time
 * providers as fuel values.
 */
public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("log_stairs_slabs_and_walls");

    private static final Map<LogWood, DeferredItem<BlockItem>> LOG_PANELS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredItem<BlockItem>> LOG_STAIRS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredItem<BlockItem>> LOG_SLABS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredItem<BlockItem>> LOG_WALLS =
            new EnumMap<>(LogWood.class);

    private static final Map<LogWood, DeferredItem<StrippedLogBlockItem>> STRIPPED_LOG_PANELS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredItem<StrippedLogBlockItem>> STRIPPED_LOG_STAIRS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredItem<StrippedLogBlockItem>> STRIPPED_LOG_SLABS =
            new EnumMap<>(LogWood.class);
    private static final Map<LogWood, DeferredItem<StrippedLogBlockItem>> STRIPPED_LOG_WALLS =
            new EnumMap<>(LogWood.class);

    /** Block -> stripped item. */
    private static final Map<DeferredBlock<?>, DeferredItem<StrippedLogBlockItem>> STRIPPED_BY_BLOCK =
            new HashMap<>();

    static {
        // The plain and stripped items of a shape share the same base name and fuel choice. Only
        // slabs use the slab fuel time; panels, stairs and walls use the full-block time.
        for (LogWood wood : ModBlocks.WOODS) {
            LOG_PANELS.put(wood, ITEMS.registerSimpleBlockItem(wood.logPanelName(),
                    ModBlocks.logPanel(wood), blockFuel(wood)));
            LOG_STAIRS.put(wood, ITEMS.registerSimpleBlockItem(wood.logStairsName(),
                    ModBlocks.logStairs(wood), blockFuel(wood)));
            LOG_SLABS.put(wood, ITEMS.registerSimpleBlockItem(wood.logSlabName(),
                    ModBlocks.logSlab(wood), slabFuel(wood)));
            LOG_WALLS.put(wood, ITEMS.registerSimpleBlockItem(wood.logWallName(),
                    ModBlocks.logWall(wood), blockFuel(wood)));

            // Each registerStripped call also adds one STRIPPED_BY_BLOCK entry keyed by the same
            // DeferredBlock holder the plain item uses. That map therefore ends with four entries
            // per wood.
            STRIPPED_LOG_PANELS.put(wood, registerStripped(
                    wood.logPanelName(), ModBlocks.logPanel(wood), blockFuel(wood)));
            STRIPPED_LOG_STAIRS.put(wood, registerStripped(
                    wood.logStairsName(), ModBlocks.logStairs(wood), blockFuel(wood)));
            STRIPPED_LOG_SLABS.put(wood, registerStripped(
                    wood.logSlabName(), ModBlocks.logSlab(wood), slabFuel(wood)));
            STRIPPED_LOG_WALLS.put(wood, registerStripped(
                    wood.logWallName(), ModBlocks.logWall(wood), blockFuel(wood)));
        }
    }

    private ModItems() {
    }

    /**
     * Registers the item under the stripped form of the name. The block holder is resolved only
     * inside the factory, when the registry builds the item, not during this call.
     */
    private static DeferredItem<StrippedLogBlockItem> registerStripped(String name,
            DeferredBlock<?> block, UnaryOperator<Item.Properties> properties) {
        DeferredItem<StrippedLogBlockItem> item = ITEMS.registerItem(
                LogWood.strippedName(name),
                p -> new StrippedLogBlockItem(block.get(), p),
                properties);
        // The key is the holder object itself, not a Block, so lookups by Block must go through
        // strippedItem, which compares the resolved blocks instead.
        STRIPPED_BY_BLOCK.put(block, item);
        return item;
    }

    public static DeferredItem<BlockItem> logPanel(LogWood wood) {
        return LOG_PANELS.get(wood);
    }

    public static DeferredItem<BlockItem> logStairs(LogWood wood) {
        return LOG_STAIRS.get(wood);
    }

    public static DeferredItem<BlockItem> logSlab(LogWood wood) {
        return LOG_SLABS.get(wood);
    }

    public static DeferredItem<BlockItem> logWall(LogWood wood) {
        return LOG_WALLS.get(wood);
    }

    public static DeferredItem<StrippedLogBlockItem> strippedLogPanel(LogWood wood) {
        return STRIPPED_LOG_PANELS.get(wood);
    }

    public static DeferredItem<StrippedLogBlockItem> strippedLogStairs(LogWood wood) {
        return STRIPPED_LOG_STAIRS.get(wood);
    }

    public static DeferredItem<StrippedLogBlockItem> strippedLogSlab(LogWood wood) {
        return STRIPPED_LOG_SLABS.get(wood);
    }

    public static DeferredItem<StrippedLogBlockItem> strippedLogWall(LogWood wood) {
        return STRIPPED_LOG_WALLS.get(wood);
    }

    /** The stripped item for a given addon block, or {@code null} if not one of ours. */
    public static @Nullable Item strippedItem(Block block) {
        // A linear scan over all entries, four per wood, that resolves each holder with get() and
        // compares the result by identity with the given block. It therefore needs block
        // registration to have run.
        for (Map.Entry<DeferredBlock<?>, DeferredItem<StrippedLogBlockItem>> entry : STRIPPED_BY_BLOCK.entrySet()) {
            if (entry.getKey().get() == block) {
                return entry.getValue().get();
            }
        }
        // Any block that is not one of the registered panels, stairs, slabs or walls, such as a
        // vanilla log, falls through to null, which callers must handle.
        return null;
    }

    /**
     * For a flammable wood, the returned operator sets the wooden-block cooking-time provider as
     * fuel. Otherwise the identity operator leaves the properties untouched, so the item gets no
     * fuel value.
     */
    private static UnaryOperator<Item.Properties> blockFuel(LogWood wood) {
        return wood.flammable()
                ? p -> p.cookingFuel(ContextIntProviders.COOKING_TIME_WOOD_BLOCKS)
                : UnaryOperator.identity();
    }

    /**
     * Makes the same choice as blockFuel but with the wooden-slab provider, and is used only for
     * log slabs and their stripped items.
     */
    private static UnaryOperator<Item.Properties> slabFuel(LogWood wood) {
        return wood.flammable()
                ? p -> p.cookingFuel(ContextIntProviders.COOKING_TIME_WOOD_SLABS)
                : UnaryOperator.identity();
    }
}

// Stand-in for Minecraft's CreativeModeTabs: Building Blocks has the wood slabs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.Blocks;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = key("spawn_eggs");
    /**
     * Only Building Blocks maps to a tab here, untitled, iconless and holding just these twelve
     * wood slabs.
     */
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> VANILLA = Map.of(BUILDING_BLOCKS,
            CreativeModeTab.builder().displayItems((parameters, output) -> List.of(Blocks.OAK_SLAB, Blocks.SPRUCE_SLAB,
                    Blocks.BIRCH_SLAB, Blocks.JUNGLE_SLAB, Blocks.ACACIA_SLAB, Blocks.DARK_OAK_SLAB, Blocks.MANGROVE_SLAB,
                    Blocks.CHERRY_SLAB, Blocks.PALE_OAK_SLAB, Blocks.CRIMSON_SLAB, Blocks.WARPED_SLAB, Blocks.BAMBOO_SLAB)
                    .forEach(slab -> output.accept(new ItemStack(slab)))).build());

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
    }
}

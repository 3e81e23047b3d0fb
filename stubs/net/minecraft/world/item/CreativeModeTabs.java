// Stand-in for Minecraft's CreativeModeTabs: the vanilla tab keys the mod names; Building Blocks holds
// only the vanilla wood slabs here.
package net.minecraft.world.item;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = key("spawn_eggs");
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> VANILLA = Map.of(BUILDING_BLOCKS,
            CreativeModeTab.builder().title(Component.translatable("itemGroup.buildingBlocks"))
                    .icon(() -> new ItemStack(Items.OAK_PLANKS))
                    .displayItems((parameters, output) -> Stream.of(Blocks.OAK_SLAB, Blocks.SPRUCE_SLAB,
                            Blocks.BIRCH_SLAB, Blocks.JUNGLE_SLAB, Blocks.ACACIA_SLAB, Blocks.DARK_OAK_SLAB,
                            Blocks.MANGROVE_SLAB, Blocks.CHERRY_SLAB, Blocks.PALE_OAK_SLAB, Blocks.CRIMSON_SLAB,
                            Blocks.WARPED_SLAB, Blocks.BAMBOO_SLAB).forEach(slab -> output.accept(new ItemStack(slab))))
                    .build());

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
    }
}

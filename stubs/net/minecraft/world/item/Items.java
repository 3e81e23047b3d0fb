// Stand-in for Minecraft's vanilla items: a block item for each vanilla block, and the iron axe.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = registerBlock(Blocks.AIR);
    public static final Item OAK_PLANKS = registerBlock(Blocks.OAK_PLANKS);
    public static final Item IRON_AXE = register(new Item(properties("iron_axe").durability(250)
            .component(DataComponents.BLOCK_TRANSFORMER, new Holder.Reference<>(BlockTransformers.AXE, new BlockTransformer("axe")))));

    static {
        // Gives every registered block an item, where in Minecraft some blocks have none.
        for (Block block : BuiltInRegistries.BLOCK.values()) {
            if (!Item.BY_BLOCK.containsKey(block)) {
                registerBlock(block);
            }
        }
    }

    private Items() {
    }

    private static Item.Properties properties(String name) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)));
    }

    private static Item registerBlock(Block block) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        BlockItem item = new BlockItem(block, properties(id.getPath()));
        item.registerBlocks(Item.BY_BLOCK, item);
        return register(item);
    }

    private static Item register(Item item) {
        return BuiltInRegistries.ITEM.register(item.id().identifier(), item);
    }
}

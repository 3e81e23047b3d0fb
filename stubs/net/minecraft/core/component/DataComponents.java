// Stand-in for Minecraft's DataComponents, only the block transformer the mod reads.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.world.item.component.BlockTransformer;

public final class DataComponents {
    public static final DataComponentType<Holder<BlockTransformer>> BLOCK_TRANSFORMER =
            new DataComponentType<>("block_transformer");

    private DataComponents() {
    }
}

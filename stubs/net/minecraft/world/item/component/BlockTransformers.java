// Stand-in for Minecraft's BlockTransformers registry keys, only the axe's.
package net.minecraft.world.item.component;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class BlockTransformers {
    public static final ResourceKey<BlockTransformer> AXE = ResourceKey.create(
            ResourceKey.<BlockTransformer>createRegistryKey(Identifier.withDefaultNamespace("block_transformer")),
            Identifier.withDefaultNamespace("axe"));

    private BlockTransformers() {
    }
}

// Stand-in for Minecraft's BlockTags, only the tag the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_AXE =
            TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("mineable/axe"));

    private BlockTags() {
    }
}

// Stand-in for Minecraft's LootContextParams: keys of the loot parameters of a broken block.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class LootContextParams {
    public static final ContextKey<BlockState> BLOCK_STATE = new ContextKey<>(Identifier.withDefaultNamespace("block_state"));
    public static final ContextKey<BlockEntity> BLOCK_ENTITY = new ContextKey<>(Identifier.withDefaultNamespace("block_entity"));
}

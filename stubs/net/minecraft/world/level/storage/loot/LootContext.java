// Stand-in for Minecraft's LootContext: the level and the parameters a loot table is rolled with.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

/** A block broken by hand: its state and block entity, no explosion. */
public record LootContext(ServerLevel level, BlockState state, @Nullable BlockEntity blockEntity) {
    public static LootContext forBlock(ServerLevel level, BlockState state, BlockPos pos, @Nullable BlockEntity blockEntity) {
        return new LootContext(level, state, blockEntity);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T getOptional(ContextKey<T> key) {
        return (T) (key == BLOCK_STATE ? state : key == BLOCK_ENTITY ? blockEntity : null);
    }
}

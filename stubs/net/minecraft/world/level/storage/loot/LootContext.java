// Stand-in for Minecraft's LootContext: the level and the parameters a loot table is rolled with.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

public record LootContext(ServerLevel level, Map<ContextKey<?>, Object> params) {
    /** A block broken by hand: no explosion, an empty tool. */
    public static LootContext forBlock(ServerLevel level, BlockState state, BlockPos pos, @Nullable BlockEntity blockEntity) {
        Map<ContextKey<?>, Object> params = new HashMap<>(Map.of(BLOCK_STATE, state, ORIGIN, Vec3.atCenterOf(pos), TOOL, ItemStack.EMPTY));
        if (blockEntity != null) {
            params.put(BLOCK_ENTITY, blockEntity);
        }
        return new LootContext(level, params);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T getOptional(ContextKey<T> key) {
        return (T) params.get(key);
    }

    public ServerLevel getLevel() {
        return level;
    }
}

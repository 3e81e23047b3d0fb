// Stand-in for Minecraft's GameEvent, only the block change event.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public record GameEvent(int notificationRadius) {
    public static final Holder.Reference<GameEvent> BLOCK_CHANGE = new Holder.Reference<>(
            ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("game_event")),
                    Identifier.withDefaultNamespace("block_change")),
            new GameEvent(16));

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context of(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
            return new Context(sourceEntity, affectedState);
        }
    }
}

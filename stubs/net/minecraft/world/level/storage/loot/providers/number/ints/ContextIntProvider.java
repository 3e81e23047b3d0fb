// Stand-in for Minecraft's ContextIntProvider: an int worked out in a loot context.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import net.minecraft.world.level.storage.loot.LootContext;

import org.jspecify.annotations.Nullable;

public interface ContextIntProvider {
    int getInt(@Nullable LootContext context);
}

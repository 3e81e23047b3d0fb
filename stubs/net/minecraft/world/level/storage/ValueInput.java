// Stand-in for Minecraft's ValueInput: reads saved values.
package net.minecraft.world.level.storage;

import java.util.Optional;

public interface ValueInput {
    Optional<Integer> getInt(String key);

    default int getIntOr(String key, int fallback) {
        return getInt(key).orElse(fallback);
    }
}

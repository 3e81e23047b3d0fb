// Stand-in for Minecraft's ValueOutput: writes saved values.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putInt(String key, int value);
}

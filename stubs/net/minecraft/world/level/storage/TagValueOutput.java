// Stand-in for Minecraft's TagValueOutput: writes values into a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueOutput implements ValueOutput {
    private final CompoundTag tag = new CompoundTag();

    /**
     * Ignores both arguments; Minecraft's keeps them for reporting and encoding.
     */
    public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider registries) {
        return new TagValueOutput();
    }

    @Override
    public void putInt(String key, int value) {
        tag.putInt(key, value);
    }

    public CompoundTag buildResult() {
        return tag;
    }
}

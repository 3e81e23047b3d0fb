// Stand-in for Minecraft's TagValueInput: reads values from a CompoundTag.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueInput implements ValueInput {
    private final ProblemReporter reporter;
    private final CompoundTag tag;

    private TagValueInput(ProblemReporter reporter, CompoundTag tag) {
        this.reporter = reporter;
        this.tag = tag;
    }

    /**
     * registries goes unused here; Minecraft's input decodes through an ops built from them.
     */
    public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) {
        return new TagValueInput(reporter, tag);
    }

    @Override
    public Optional<Integer> getInt(String key) {
        if (tag.contains(key) && tag.getInt(key).isEmpty()) {
            reporter.report("Expected an int at " + key);
        }
        return tag.getInt(key);
    }
}

// Stand-in for Minecraft's ContextIntProviders: constants, and vanilla's cooking times of wooden
// blocks (300 ticks) and wooden slabs (150 ticks) used as fuel values.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.storage.loot.LootContext;

import org.jspecify.annotations.Nullable;

public final class ContextIntProviders {
    public static final ContextIntProvider COOKING_TIME_WOOD_BLOCKS = exactly(300);
    public static final ContextIntProvider COOKING_TIME_WOOD_SLABS = exactly(150);
    /** Only constants exist here, written as a plain number. */
    public static final Codec<ContextIntProvider> CODEC =
            Codec.INT.xmap(ContextIntProviders::exactly, provider -> ((Constant) provider).value());

    private ContextIntProviders() {
    }

    public static Constant exactly(int value) {
        return new Constant(value);
    }

    public record Constant(int value) implements ContextIntProvider {
        @Override
        public int getInt(@Nullable LootContext context) {
            return value;
        }
    }
}

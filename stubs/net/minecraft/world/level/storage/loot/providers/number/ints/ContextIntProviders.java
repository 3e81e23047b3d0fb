// Stand-in for Minecraft's ContextIntProviders: constants, and vanilla's wood cooking times used as fuel.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import com.mojang.serialization.Codec;

public final class ContextIntProviders {
    public static final ContextIntProvider COOKING_TIME_WOOD_BLOCKS = exactly(300);
    public static final ContextIntProvider COOKING_TIME_WOOD_SLABS = exactly(150);
    /** Constants only, written as a plain number. */
    public static final Codec<ContextIntProvider> CODEC = Codec.INT.xmap(ContextIntProviders::exactly, p -> p.getInt(null));

    public static ContextIntProvider exactly(int value) {
        return context -> value;
    }
}

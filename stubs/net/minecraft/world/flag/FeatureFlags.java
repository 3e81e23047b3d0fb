// Stand-in for Minecraft's FeatureFlags: only the default flag set, as a marker.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlags DEFAULT_FLAGS = new FeatureFlags();
}

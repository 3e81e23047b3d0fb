// Stand-in for Minecraft's MapColor, only the colours the named blocks use.
package net.minecraft.world.level.material;

/**
 * A record here, so equal id and col make equal colours; Minecraft's class compares by identity.
 */
public record MapColor(int id, int col) {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WOOD = new MapColor(13, 0x8F7748);
    public static final MapColor PODZOL = new MapColor(34, 0x815631);
    public static final MapColor SAND = new MapColor(2, 0xF7E9A3);
    public static final MapColor DIRT = new MapColor(10, 0x976D4D);
    public static final MapColor COLOR_ORANGE = new MapColor(15, 0xD87F33);
    public static final MapColor COLOR_BROWN = new MapColor(26, 0x664C33);
    public static final MapColor COLOR_RED = new MapColor(28, 0x993333);
    public static final MapColor TERRACOTTA_WHITE = new MapColor(36, 0xD1B1A1);
    public static final MapColor QUARTZ = new MapColor(14, 0xFFFCF5);
    public static final MapColor CRIMSON_STEM = new MapColor(54, 0x943F61);
    public static final MapColor WARPED_STEM = new MapColor(57, 0x3A8E8C);
    public static final MapColor COLOR_YELLOW = new MapColor(18, 0xE5E533);
}

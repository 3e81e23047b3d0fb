// Stand-in for Minecraft's SoundType, only the types the named blocks use.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType CHERRY_WOOD = new SoundType("cherry_wood");
    public static final SoundType STEM = new SoundType("stem");
    public static final SoundType BAMBOO_WOOD = new SoundType("bamboo_wood");

    /**
     * Only a name here, while vanilla sound types also hold volume, pitch and their sounds.
     */
    private final String name;

    private SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

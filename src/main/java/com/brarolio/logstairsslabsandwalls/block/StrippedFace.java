/*
 * Lists the faces that can be stripped and maps each to one bit of an int mask, so a block's
 * stripped state fits in a single int. of and upper convert a Direction into the outer face or the
 * upper-half face. transform remaps single faces and whole masks for mirroring and rotation,
 * keeping each side face in its lower or upper band.
 */
package com.brarolio.logstairsslabsandwalls.block;

import com.mojang.serialization.Codec;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

import org.jspecify.annotations.Nullable;

// Strippable faces, one bit each in a stripped mask. Stairs add TREAD and RISER;
// slabs use the UPPER_* side faces for their upper half.
public enum StrippedFace implements StringRepresentable {
    /**
     * Bit positions come from ordinals and masks are stored as ints, so reordering or inserting
     * constants changes the meaning of saved masks.
     */
    DOWN("down"),
    UP("up"),
    NORTH("north"),
    SOUTH("south"),
    WEST("west"),
    EAST("east"),
    TREAD("tread"),
    RISER("riser"),
    UPPER_NORTH("upper_north"),
    UPPER_SOUTH("upper_south"),
    UPPER_WEST("upper_west"),
    UPPER_EAST("upper_east");

    public static final int LOWER_SIDES =
            NORTH.bit() | SOUTH.bit() | WEST.bit() | EAST.bit();
    public static final int UPPER_SIDES =
            UPPER_NORTH.bit() | UPPER_SOUTH.bit() | UPPER_WEST.bit() | UPPER_EAST.bit();

    /**
     * Serializes a face by its lowercase name, not by its bit.
     */
    public static final Codec<StrippedFace> CODEC = StringRepresentable.fromEnum(StrippedFace::values);

    private final String name;

    StrippedFace(String name) {
        this.name = name;
    }

    // The outer face for a direction; relies on the first six constants following Direction's order.
    public static StrippedFace of(Direction direction) {
        return values()[direction.ordinal()];
    }

    /**
     * Throws for UP and DOWN, so callers must pass a horizontal direction.
     */
    public static StrippedFace upper(Direction direction) {
        return switch (direction) {
            case NORTH -> UPPER_NORTH;
            case SOUTH -> UPPER_SOUTH;
            case WEST -> UPPER_WEST;
            case EAST -> UPPER_EAST;
            default -> throw new IllegalArgumentException("not a horizontal direction: " + direction);
        };
    }

    // Mirror first, then rotate; non-horizontal faces stay as they are.
    public StrippedFace transform(Mirror mirror, Rotation rotation) {
        Direction direction = horizontalDirection();
        if (direction == null) {
            return this;
        }
        // Example: NORTH with no mirror and a clockwise quarter rotation becomes EAST, and
        // UPPER_NORTH becomes UPPER_EAST.
        Direction moved = rotation.rotate(mirror.mirror(direction));
        return isUpperSide() ? upper(moved) : of(moved);
    }

    public static int transform(int mask, Mirror mirror, Rotation rotation) {
        int result = 0;
        // DOWN, UP, TREAD and RISER map to themselves, so only side bits move.
        for (StrippedFace face : values()) {
            if (face.isStrippedIn(mask)) {
                result |= face.transform(mirror, rotation).bit();
            }
        }
        return result;
    }

    private boolean isUpperSide() {
        return (UPPER_SIDES & bit()) != 0;
    }

    private @Nullable Direction horizontalDirection() {
        return switch (this) {
            case NORTH, UPPER_NORTH -> Direction.NORTH;
            case SOUTH, UPPER_SOUTH -> Direction.SOUTH;
            case WEST, UPPER_WEST -> Direction.WEST;
            case EAST, UPPER_EAST -> Direction.EAST;
            default -> null;
        };
    }

    public int bit() {
        return 1 << ordinal();
    }

    public boolean isStrippedIn(int mask) {
        return (mask & bit()) != 0;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}

// Stand-in for Minecraft's Direction, with its axes and the horizontal plane.
package net.minecraft.core;

import java.util.*;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN("down", Axis.Y, AxisDirection.NEGATIVE, new Vec3i(0, -1, 0)),
    UP("up", Axis.Y, AxisDirection.POSITIVE, new Vec3i(0, 1, 0)),
    NORTH("north", Axis.Z, AxisDirection.NEGATIVE, new Vec3i(0, 0, -1)),
    SOUTH("south", Axis.Z, AxisDirection.POSITIVE, new Vec3i(0, 0, 1)),
    WEST("west", Axis.X, AxisDirection.NEGATIVE, new Vec3i(-1, 0, 0)),
    EAST("east", Axis.X, AxisDirection.POSITIVE, new Vec3i(1, 0, 0));

    private final String name;
    private final Axis axis;
    private final AxisDirection axisDirection;
    private final Vec3i normal;

    Direction(String name, Axis axis, AxisDirection axisDirection, Vec3i normal) {
        this.name = name;
        this.axis = axis;
        this.axisDirection = axisDirection;
        this.normal = normal;
    }

    public static Direction byName(String name) {
        for (Direction direction : values()) {
            if (direction.name.equals(name)) {
                return direction;
            }
        }
        // An unknown name throws here, unlike Minecraft, whose byName gives null.
        throw new IllegalArgumentException("Unknown direction " + name);
    }

    /** The horizontal direction a yaw looks along: 0 is south, 90 west, 180 north, 270 east. */
    public static Direction fromYRot(double yRot) {
        int quarter = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
        return List.of(SOUTH, WEST, NORTH, EAST).get(quarter);
    }

    public Axis getAxis() {
        return axis;
    }

    public AxisDirection getAxisDirection() {
        return axisDirection;
    }

    public Vec3i getUnitVec3i() {
        return normal;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        public boolean isVertical() {
            return this == Y;
        }

        public boolean isHorizontal() {
            return this != Y;
        }

        public double choose(double x, double y, double z) {
            return switch (this) {
                case X -> x;
                case Y -> y;
                case Z -> z;
            };
        }

        @Override
        public String getSerializedName() {
            return name().toLowerCase();
        }
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() {
            return List.of(NORTH, EAST, SOUTH, WEST).iterator();
        }
    }
}

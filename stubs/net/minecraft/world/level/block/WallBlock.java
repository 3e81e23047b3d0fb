// Stand-in for Minecraft's WallBlock: a post and four sides that join neighbouring walls.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class WallBlock extends Block {
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final EnumProperty<WallSide> NORTH = EnumProperty.create("north", WallSide.class);
    public static final EnumProperty<WallSide> EAST = EnumProperty.create("east", WallSide.class);
    public static final EnumProperty<WallSide> SOUTH = EnumProperty.create("south", WallSide.class);
    public static final EnumProperty<WallSide> WEST = EnumProperty.create("west", WallSide.class);
    public static final Map<Direction, EnumProperty<WallSide>> PROPERTY_BY_DIRECTION =
            Map.of(Direction.NORTH, NORTH, Direction.EAST, EAST, Direction.SOUTH, SOUTH, Direction.WEST, WEST);

    public WallBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder builder) {
        builder.add(UP, NORTH, EAST, SOUTH, WEST);
    }

    /** Joins each side that has a wall beside it; the post stays unless exactly two opposite sides join. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = defaultBlockState();
        BlockPos pos = context.getClickedPos();
        int joined = 0;
        for (Direction side : Direction.Plane.HORIZONTAL) {
            // Only neighbouring walls join in this stub, always as LOW, while vanilla walls also
            // join full faces, panes and fence gates, turn TALL under a block above and are
            // waterloggable.
            boolean wall = context.getLevel().getBlockState(pos.relative(side)).getBlock() instanceof WallBlock;
            state = state.setValue(PROPERTY_BY_DIRECTION.get(side), wall ? WallSide.LOW : WallSide.NONE);
            joined += wall ? 1 : 0;
        }
        boolean straight = state.getValue(NORTH) != WallSide.NONE && state.getValue(SOUTH) != WallSide.NONE
                || state.getValue(EAST) != WallSide.NONE && state.getValue(WEST) != WallSide.NONE;
        return state.setValue(UP, !(joined == 2 && straight));
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return moveSides(state, rotation::rotate);
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        return moveSides(state, mirror::mirror);
    }

    private static BlockState moveSides(BlockState state, UnaryOperator<Direction> move) {
        BlockState moved = state;
        for (Direction side : Direction.Plane.HORIZONTAL) {
            moved = moved.setValue(PROPERTY_BY_DIRECTION.get(move.apply(side)), state.getValue(PROPERTY_BY_DIRECTION.get(side)));
        }
        return moved;
    }
}

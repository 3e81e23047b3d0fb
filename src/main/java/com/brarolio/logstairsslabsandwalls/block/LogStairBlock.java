/*
 * Stair block that keeps a per-face stripped mask in a StrippedFacesBlockEntity and lets an axe
 * strip one face at a time. useItemOn turns the hit point into block-local coordinates.
 * strippedFaceAt then decides whether the hit was on an outer face or on the inner step, and
 * FaceStripping applies the strip. Pick-block returns the stripped item once every face, tread and
 * riser included, is stripped.
 */
package com.brarolio.logstairsslabsandwalls.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class LogStairBlock extends StairBlock implements EntityBlock {
    // Hits within this distance of the block boundary count as the outer face;
    // hits further in land on the inner tread or riser.
    private static final double INNER_FACE_MARGIN = 0.25;

    private final boolean flammable;

    public LogStairBlock(BlockState baseState, Properties properties, boolean flammable) {
        super(baseState, properties);
        this.flammable = flammable;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new StrippedFacesBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useItemOn(
            ItemStack itemStack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!FaceStripping.isAxe(itemStack)) {
            return super.useItemOn(itemStack, state, level, pos, player, hand, hitResult);
        }
        // Subtracting the block position gives coordinates in the 0 to 1 range inside this block.
        Vec3 local = hitResult.getLocation().subtract(pos.getX(), pos.getY(), pos.getZ());
        return FaceStripping.strip(
                strippedFaceAt(hitResult.getDirection(), local), state, level, pos, player, itemStack, hand);
    }

    public static StrippedFace strippedFaceAt(Direction face, Vec3 local) {
        // position is the hit coordinate along the face's normal axis; an outer face lies at 0 or
        // 1 on that axis, while the step's inner surfaces lie nearer the middle.
        double position = local.get(face.getAxis());
        boolean onBoundary = face.getAxisDirection() == Direction.AxisDirection.POSITIVE
                ? position > 1.0 - INNER_FACE_MARGIN
                : position < INNER_FACE_MARGIN;
        if (onBoundary) {
            return StrippedFace.of(face);
        }
        // Example: a hit on an UP face at local y 0.5 is not above 0.75, so it is the inner
        // horizontal surface, TREAD; a hit on a north face at z 0.5 is not below 0.25, so it is
        // the vertical step surface, RISER.
        return face.getAxis() == Direction.Axis.Y ? StrippedFace.TREAD : StrippedFace.RISER;
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
        return FaceStripping.cloneItemStack(super.getCloneItemStack(level, pos, state, includeData, player), level, pos, state);
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return flammable ? LogBlockProperties.FLAMMABILITY : 0;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return flammable ? LogBlockProperties.FIRE_SPREAD_SPEED : 0;
    }
}

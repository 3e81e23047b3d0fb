/*
 * Slab block that keeps a per-face stripped mask in a StrippedFacesBlockEntity, so an axe can
 * strip single faces of either half. Stacking a second half is split over two calls.
 * getStateForPlacement notes in the entity which half is incoming, and setPlacedBy consumes that
 * note and sets the new half's faces, stripped or not depending on the item. canBeReplaced lets
 * the stripped item merge into a half slab.
 */
package com.brarolio.logstairsslabsandwalls.block;

import com.brarolio.logstairsslabsandwalls.item.StrippedLogBlockItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public class LogSlabBlock extends SlabBlock implements EntityBlock {
    /**
     * When false, fire neither catches nor spreads on this block, since both values are 0.
     */
    private final boolean flammable;

    public LogSlabBlock(Properties properties, boolean flammable) {
        super(properties);
        this.flammable = flammable;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new StrippedFacesBlockEntity(pos, state);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // The block already at the clicked position; when it is this slab and the result is
        // DOUBLE, existing's TYPE tells which half is new: an existing BOTTOM means the incoming
        // half is the upper one.
        var existing = context.getLevel().getBlockState(context.getClickedPos());
        var state = super.getStateForPlacement(context);
        if (state != null && existing.is(this) && state.getValue(TYPE) == SlabType.DOUBLE
                && context.getLevel().getBlockEntity(context.getClickedPos())
                instanceof StrippedFacesBlockEntity be) {
            // Stacking onto an existing half: record which half is being added so
            // setPlacedBy can set its faces.
            be.markStackingSlab(existing.getValue(TYPE) == SlabType.BOTTOM);
        }
        return state;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity by, ItemStack itemStack) {
        super.setPlacedBy(level, pos, state, by, itemStack);
        if (level.getBlockEntity(pos) instanceof StrippedFacesBlockEntity be) {
            // Consumed whatever the final state is, so a note left by getStateForPlacement never
            // carries over to a later placement; null means this was not a stacking placement.
            Boolean placingUpper = be.consumeStackingSlab();
            if (placingUpper != null && state.getValue(TYPE) == SlabType.DOUBLE) {
                // The added half is stripped when placed from a stripped item and
                // unstripped otherwise; the existing half keeps its faces.
                int newHalf = StrippedFacesBlockEntity.slabHalfMask(state, placingUpper);
                // Example: a bottom slab stripped on DOWN, UP and all four sides gets a plain half
                // on top. For the DOUBLE state, newHalf is UP plus the upper sides, so the mask
                // keeps DOWN and the lower sides and loses UP, which now belongs to the new half.
                be.setStrippedMask((itemStack.getItem() instanceof StrippedLogBlockItem)
                        ? be.strippedMask() | newHalf
                        : be.strippedMask() & ~newHalf);
            }
        }
    }

    // Lets the stripped item of this slab complete a half slab the way the plain item does.
    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        var itemStack = context.getItemInHand();
        // Only a stripped item made for this very block takes this path; any other item follows
        // the vanilla slab rules.
        if (itemStack.getItem() instanceof StrippedLogBlockItem item && item.getBlock() == this) {
            var type = state.getValue(TYPE);
            if (type == SlabType.DOUBLE) {
                return false;
            }
            if (context.replacingClickedOnBlock()) {
                // above compares the hit height inside the block with its midline; for example,
                // clicking the side of a bottom slab at y 0.7 gives above true, so the stripped
                // half can fill the top.
                boolean above = context.getClickLocation().y - context.getClickedPos().getY() > 0.5;
                Direction clickedFace = context.getClickedFace();
                return type == SlabType.BOTTOM
                        ? clickedFace == Direction.UP || above && clickedFace.getAxis().isHorizontal()
                        : clickedFace == Direction.DOWN || !above && clickedFace.getAxis().isHorizontal();
            }
            // When the placement was not aimed at this slab itself, any half slab accepts the
            // merge.
            return true;
        }
        return super.canBeReplaced(state, context);
    }

    // An axe strips the face it hits, in the half of the slab it hits.
    @Override
    protected InteractionResult useItemOn(
            ItemStack itemStack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!FaceStripping.isAxe(itemStack)) {
            return super.useItemOn(itemStack, state, level, pos, player, hand, hitResult);
        }
        // Hit height inside the block, from 0 at its bottom to 1 at its top, used to pick the half
        // of a double slab.
        double localY = hitResult.getLocation().y - pos.getY();
        return FaceStripping.strip(
                strippedFaceAt(state, hitResult.getDirection(), localY), state, level, pos, player, itemStack, hand);
    }

    // Side faces of a top slab, or of the upper half of a double slab, map to the upper faces.
    public static StrippedFace strippedFaceAt(BlockState state, Direction face, double localY) {
        if (face.getAxis().isVertical()) {
            return StrippedFace.of(face);
        }
        var type = state.getValue(SlabBlock.TYPE);
        // A TOP slab's sides are always upper faces and a BOTTOM slab's always lower. A DOUBLE
        // slab splits at 0.5: a north hit at 0.75 gives UPPER_NORTH, and one at exactly 0.5 gives
        // NORTH.
        boolean upper = type == SlabType.TOP || type == SlabType.DOUBLE && localY > 0.5;
        return upper ? StrippedFace.upper(face) : StrippedFace.of(face);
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

/*
 * A log panel block: a rotated pillar with an axis state. Each placed panel is given a
 * stripped-faces block entity that records which faces are stripped. Axe use is first handed to
 * FaceStripping.stripWithAxe. When that returns null, the pillar's own use handling runs instead.
 * Pick-block stacks are passed through FaceStripping.cloneItemStack with the block entity's
 * position. Fire values depend only on the flag given at construction.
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
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

// A log panel: a pillar along its axis whose every outer face strips on its own.
public class LogPanelBlock extends RotatedPillarBlock implements EntityBlock {
    /**
     * Set once per block from its wood. The fire methods read it and ignore state, position and
     * direction.
     */
    private final boolean flammable;

    public LogPanelBlock(Properties properties, boolean flammable) {
        super(properties);
        this.flammable = flammable;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // A new block entity is made for each placed panel, so the stripped record exists from
        // placement on.
        return new StrippedFacesBlockEntity(pos, state);
    }

    // An axe strips the outer face it hits; anything else gets the block's normal use.
    @Override
    protected InteractionResult useItemOn(
            ItemStack itemStack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hitResult) {
        InteractionResult result = FaceStripping.stripWithAxe(itemStack, state, level, pos, player, hand, hitResult);
        // A null result means FaceStripping did not handle this use, for example because the item
        // is not an axe. Any non-null result is returned as is.
        return result != null ? result : super.useItemOn(itemStack, state, level, pos, player, hand, hitResult);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
        // The vanilla clone stack is built first and then handed over with the level and position,
        // so the stack can be adjusted from the block entity there.
        return FaceStripping.cloneItemStack(super.getCloneItemStack(level, pos, state, includeData, player), level, pos, state);
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // For crimson and warped panels both values are 0, so fire neither catches on nor spreads
        // from them.
        return flammable ? LogBlockProperties.FLAMMABILITY : 0;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return flammable ? LogBlockProperties.FIRE_SPREAD_SPEED : 0;
    }
}

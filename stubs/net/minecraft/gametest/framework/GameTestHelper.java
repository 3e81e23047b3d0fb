// Stand-in for Minecraft's GameTestHelper: a test's view of a plain area of a server level, from its origin.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    boolean succeeded;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public BlockPos absolutePos(BlockPos relative) {
        return origin.offset(relative);
    }

    public void setBlock(BlockPos pos, Block block) {
        setBlock(pos, block.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        level.setBlock(absolutePos(pos), state, 3);
    }

    public BlockState getBlockState(BlockPos pos) {
        return level.getBlockState(absolutePos(pos));
    }

    public <T extends BlockEntity> T getBlockEntity(BlockPos pos, Class<T> type) {
        return type.cast(level.getBlockEntity(absolutePos(pos)));
    }

    public Player makeMockPlayer(GameType gameType) {
        return new Player(level, gameType);
    }

    /** The host's use order: the block with the item, the block with an empty hand, then the item. */
    public void useBlock(BlockPos pos, Player player, BlockHitResult hit) {
        BlockState state = getBlockState(pos);
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = player.getItemInHand(hand);
        InteractionResult result = state.useItemOn(stack, level, player, hand, hit);
        if (result.consumesAction() || result == InteractionResult.TRY_WITH_EMPTY_HAND
                && state.useWithoutItem(level, player, hit).consumesAction()) {
            return;
        }
        if (!stack.isEmpty()) {
            stack.useOn(new UseOnContext(player, hand, hit));
        }
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    public void succeed() {
        // Only a flag is set here, read by the runner after run returns; in Minecraft, succeed
        // ends the test, and a test that never succeeds fails when its ticks run out.
        succeeded = true;
    }
}

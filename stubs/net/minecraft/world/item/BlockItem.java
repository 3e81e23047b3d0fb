// Stand-in for Minecraft's BlockItem: vanilla placement of its block.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        return place(new BlockPlaceContext(context));
    }

    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.getStateForPlacement(context);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        BlockPos pos = context.getClickedPos();
        Level level = context.getLevel();
        ItemStack stack = context.getItemInHand();
        // Minecraft also checks survival and entity collision first, then plays a place sound and
        // game event; this stub does neither.
        level.setBlock(pos, state, 11);
        BlockState placed = level.getBlockState(pos);
        if (placed.is(block)) {
            updateCustomBlockEntityTag(pos, level, context.getPlayer(), stack, placed);
            block.setPlacedBy(level, pos, placed, context.getPlayer(), stack);
        }
        stack.consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }

    /** The item's block-entity step after placement; plain block items have none. */
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, @Nullable Player player, ItemStack stack,
            BlockState state) {
        // Minecraft's copies the stack's block-entity data into the placed block entity.
        return false;
    }

    public void registerBlocks(Map<Block, Item> map, Item item) {
        map.put(block, item);
    }
}

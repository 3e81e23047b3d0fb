package com.brarolio.logstairsslabsandwalls.item;

import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * Places the same block as the plain item, with every face of the placed state stripped.
 */
public class StrippedLogBlockItem extends BlockItem {

    public StrippedLogBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, @Nullable Player player, ItemStack stack,
            BlockState state) {
        // While a slab half is being stacked, LogSlabBlock.setPlacedBy strips only the added half.
        if (level.getBlockEntity(pos) instanceof StrippedFacesBlockEntity be && !be.isStackingSlab()) {
            be.setStrippedMask(StrippedFacesBlockEntity.allFacesMask(state));
            return true;
        }
        return super.updateCustomBlockEntityTag(pos, level, player, stack, state);
    }

    // The block's own item stays the plain block item; this one never takes its slot.
    @Override
    public void registerBlocks(Map<Block, Item> map, Item item) {
    }
}

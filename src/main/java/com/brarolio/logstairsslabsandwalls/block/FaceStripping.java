/*
 * Handles axe interactions and pick-block results for blocks whose per-face stripped state lives
 * in a StrippedFacesBlockEntity. Block classes can call stripWithAxe, which takes the face from
 * the hit direction. They can also work out their own face and call strip directly. Either way,
 * the entity's mask at the clicked position is read and updated. cloneItemStack swaps the normal
 * pick-block item for the stripped item once every face is stripped.
 */
package com.brarolio.logstairsslabsandwalls.block;

import com.brarolio.logstairsslabsandwalls.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockTransformers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

// Axe stripping shared by the log block classes.
public final class FaceStripping {
    /**
     * Durability taken from the held axe for each newly stripped face.
     */
    private static final int AXE_DAMAGE_PER_STRIP = 1;

    private FaceStripping() {}

    // Pick-block on a fully stripped block gives the stripped item.
    public static ItemStack cloneItemStack(ItemStack normal, LevelReader level, BlockPos pos, BlockState state) {
        // Falls back to the normal item in three cases: there is no matching block entity, some
        // face is still unstripped, or ModItems has no stripped item for this block (null).
        if (level.getBlockEntity(pos) instanceof StrippedFacesBlockEntity be && be.isAllStripped()) {
            var stripped = ModItems.strippedItem(state.getBlock());
            if (stripped != null) {
                return new ItemStack(stripped);
            }
        }
        return normal;
    }

    public static boolean isAxe(ItemStack stack) {
        var transformer = stack.get(DataComponents.BLOCK_TRANSFORMER);
        return transformer != null && transformer.is(BlockTransformers.AXE);
    }

    // Returns null when the item isn't an axe so the caller can fall through.
    public static @Nullable InteractionResult stripWithAxe(
            ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!isAxe(stack)) {
            return null;
        }
        return strip(StrippedFace.of(hitResult.getDirection()), state, level, pos, player, stack, hand);
    }

    public static InteractionResult strip(
            StrippedFace face, BlockState state, Level level, BlockPos pos,
            Player player, ItemStack stack, InteractionHand hand) {
        // If the position has no StrippedFacesBlockEntity, or the face is already stripped,
        // nothing changes and no durability is used; TRY_WITH_EMPTY_HAND then lets the interaction
        // go on as if the hand were empty.
        if (level.getBlockEntity(pos) instanceof StrippedFacesBlockEntity be && !be.isStripped(face)) {
            be.strip(face);
            level.playSound(player, pos, SoundEvents.AXE_STRIP.value(), SoundSource.BLOCKS, 1.0F, 1.0F);
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, state));
            stack.hurtAndBreak(AXE_DAMAGE_PER_STRIP, player, hand.asEquipmentSlot());
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }
}

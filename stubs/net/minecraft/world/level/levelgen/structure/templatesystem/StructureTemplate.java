// Stand-in for Minecraft's StructureTemplate: blocks copied with their block entity data, placed mirrored then rotated.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

import org.jspecify.annotations.Nullable;

public class StructureTemplate {
    private final List<BlockInfo> blocks = new ArrayList<>();

    private record BlockInfo(BlockPos pos, BlockState state, @Nullable CompoundTag data) {
    }

    /**
     * withEntities is ignored here; with it true, Minecraft's template also copies the entities in
     * the box.
     */
    public void fillFromWorld(Level level, BlockPos origin, Vec3i size, boolean withEntities, List<Block> ignored) {
        blocks.clear();
        for (int x = 0; x < size.getX(); x++) {
            for (int y = 0; y < size.getY(); y++) {
                for (int z = 0; z < size.getZ(); z++) {
                    BlockPos pos = origin.offset(x, y, z);
                    BlockEntity blockEntity = level.getBlockEntity(pos);
                    if (!ignored.contains(level.getBlockState(pos).getBlock())) {
                        blocks.add(new BlockInfo(new BlockPos(x, y, z), level.getBlockState(pos),
                                blockEntity == null ? null : blockEntity.saveCustomOnly(level.registryAccess())));
                    }
                }
            }
        }
    }

    public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
            RandomSource random, int flags) {
        // No processors run and no entities are placed, unlike Minecraft's placement, and random
        // goes unused.
        for (BlockInfo info : blocks) {
            BlockPos at = transform(pos.offset(info.pos()).subtract(pivot), settings).offset(pivot);
            level.setBlock(at, info.state().mirror(settings.getMirror()).rotate(settings.getRotation()), flags);
            BlockEntity blockEntity = level.getBlockEntity(at);
            if (blockEntity != null && info.data() != null) {
                // Where a placed block entity reads its template data (the mod's Mixin target).
                blockEntity.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), info.data()));
            }
        }
        return !blocks.isEmpty();
    }

    private static BlockPos transform(BlockPos p, StructurePlaceSettings settings) {
        int x = settings.getMirror() == Mirror.FRONT_BACK ? -p.getX() : p.getX();
        int z = settings.getMirror() == Mirror.LEFT_RIGHT ? -p.getZ() : p.getZ();
        return switch (settings.getRotation()) {
            case NONE -> new BlockPos(x, p.getY(), z);
            case CLOCKWISE_90 -> new BlockPos(-z, p.getY(), x);
            case CLOCKWISE_180 -> new BlockPos(-x, p.getY(), -z);
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, p.getY(), -x);
        };
    }
}

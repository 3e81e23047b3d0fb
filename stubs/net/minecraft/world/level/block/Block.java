// Stand-in for Minecraft's Block (with NeoForge's block extension methods the mod overrides).
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.*;

import org.jspecify.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike {
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder builder = new StateDefinition.Builder();
        createBlockStateDefinition(builder);
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : builder.properties()) {
            values.put(property, property.getPossibleValues().get(0));
        }
        defaultState = stateOf(values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder builder) {
    }

    /** The interned state with these values. */
    public BlockState stateOf(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new BlockState(this, v));
    }

    protected final void registerDefaultState(BlockState state) {
        defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    public boolean isAir() {
        return this == Blocks.AIR;
    }

    public MapColor defaultMapColor() {
        return properties.mapColor();
    }

    public SoundType soundType() {
        return properties.soundType();
    }

    public boolean ignitedByLava() {
        return properties.isIgnitedByLava();
    }

    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState();
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity by, ItemStack stack) {
    }

    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData,
            Player player) {
        return new ItemStack(this);
    }

    /** Blocks have no fire values unless they say so. */
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Flammability is always 0 in this stub, while NeoForge's default asks the fire block, so
        // vanilla wood such as planks and logs reports its burn odds there.
        return 0;
    }

    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // This is also always 0 in this stub, while NeoForge's default gives the fire block's
        // ignite odds for the state.
        return 0;
    }

    /** The block's own loot table, blocks/<path> in its namespace. */
    public Optional<ResourceKey<LootTable>> getLootTable() {
        return Optional.ofNullable(properties.id())
                .map(id -> ResourceKey.create(Registries.LOOT_TABLE, id.identifier().withPrefix("blocks/")));
    }

    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos,
            @Nullable BlockEntity blockEntity) {
        return state.getBlock().getLootTable()
                .map(key -> level.getServer().reloadableRegistries().getLootTable(key)
                        .getRandomItems(LootContext.forBlock(level, state, pos, blockEntity)))
                .orElse(List.of());
    }

    @Override
    public String toString() {
        return "Block{" + net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}

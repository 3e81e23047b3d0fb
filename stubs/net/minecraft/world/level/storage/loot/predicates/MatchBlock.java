// Stand-in for Minecraft's block state property condition: the broken state is of the block, with the values.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.predicates.StatePropertiesPredicate;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record MatchBlock(Block block, StatePropertiesPredicate properties) implements LootItemCondition {
    /**
     * properties is required here; Minecraft's makes it optional.
     */
    static final MapCodec<MatchBlock> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").forGetter(MatchBlock::block),
            StatePropertiesPredicate.CODEC.fieldOf("properties").forGetter(MatchBlock::properties)
    ).apply(i, MatchBlock::new));

    public static LootItemCondition.Builder blockMatches(HolderGetter<Block> blocks, Block block, StatePropertiesPredicate.Builder properties) {
        return () -> new MatchBlock(block, new StatePropertiesPredicate(properties.values()));
    }

    @Override
    public MapCodec<MatchBlock> codec() {
        return MAP_CODEC;
    }

    @Override
    public boolean test(LootContext context) {
        // A missing block state throws here, where Minecraft's condition fails it; nor is the
        // param declared as referenced.
        BlockState state = context.getOptional(LootContextParams.BLOCK_STATE);
        return state.is(block) && properties.matches(state);
    }
}

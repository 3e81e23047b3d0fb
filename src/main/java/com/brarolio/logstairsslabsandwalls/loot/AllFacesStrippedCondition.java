package com.brarolio.logstairsslabsandwalls.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;

import java.util.Set;

import net.minecraft.util.StringRepresentable;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Loot condition that matches when the block entity's strip state meets the
 * requirement of the configured {@link Part}: either all faces stripped, or
 * one slab half fully stripped.
 */
public record AllFacesStrippedCondition(Part part) implements LootItemCondition {

    /**
     * "part" may be left out of the data and then defaults to ALL, the full-block check.
     */
    public static final MapCodec<AllFacesStrippedCondition> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Part.CODEC.optionalFieldOf("part", Part.ALL).forGetter(AllFacesStrippedCondition::part)
    ).apply(instance, AllFacesStrippedCondition::new));

    /** Requires all faces stripped. */
    public static LootItemCondition.Builder allFacesStripped() {
        return () -> new AllFacesStrippedCondition(Part.ALL);
    }

    /** Slab predicate: require the named half to be fully stripped. */
    public static LootItemCondition.Builder slabHalfStripped(boolean top) {
        // true selects the upper half, false the lower half.
        return () -> new AllFacesStrippedCondition(top ? Part.UPPER_SLAB : Part.LOWER_SLAB);
    }

    @Override
    public MapCodec<AllFacesStrippedCondition> codec() {
        return MAP_CODEC;
    }

    @Override
    public Set<ContextKey<?>> getReferencedContextParams() {
        // Tell loot validation we read the BLOCK_ENTITY param.
        return Set.of(LootContextParams.BLOCK_ENTITY);
    }

    @Override
    public boolean test(LootContext context) {
        // A missing block entity, or one of another type, always fails the condition.
        if (context.getOptional(LootContextParams.BLOCK_ENTITY) instanceof StrippedFacesBlockEntity be) {
            // The switch must cover every Part, so adding a constant needs a case here.
            return switch (part) {
                case ALL -> be.isAllStripped();
                case UPPER_SLAB -> be.isSlabHalfStripped(true);
                case LOWER_SLAB -> be.isSlabHalfStripped(false);
            };
        }
        return false;
    }

    /** Which subset of the BE's strip state the condition checks. */
    public enum Part implements StringRepresentable {
        /**
         * These serialized names appear in loot table data, so renaming one breaks tables that use
         * it.
         */
        ALL("all"),
        LOWER_SLAB("lower_slab"),
        UPPER_SLAB("upper_slab");

        public static final Codec<Part> CODEC = StringRepresentable.fromEnum(Part::values);

        private final String name;

        Part(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }
}

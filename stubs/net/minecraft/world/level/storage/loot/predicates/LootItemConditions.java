// Stand-in for Minecraft's vanilla loot conditions of block tables, registered by id at bootstrap.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;

public final class LootItemConditions {
    public static void bootstrap() {
        BuiltInRegistries.LOOT_CONDITION_TYPE.register(Identifier.withDefaultNamespace("inverted"), Inverted.MAP_CODEC);
        BuiltInRegistries.LOOT_CONDITION_TYPE.register(Identifier.withDefaultNamespace("block_state_property"), MatchBlock.MAP_CODEC);
        BuiltInRegistries.LOOT_CONDITION_TYPE.register(Identifier.withDefaultNamespace("survives_explosion"), SurvivesExplosion.MAP_CODEC);
    }

    /**
     * Reports no referenced context params here; Minecraft's inverted condition passes on its
     * term's.
     */
    public record Inverted(LootItemCondition term) implements LootItemCondition {
        static final MapCodec<Inverted> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                CODEC.fieldOf("term").forGetter(Inverted::term)).apply(i, Inverted::new));

        @Override
        public MapCodec<Inverted> codec() {
            return MAP_CODEC;
        }

        @Override
        public boolean test(LootContext context) {
            return !term.test(context);
        }
    }

    /** A drop survives an explosion of radius r with chance 1/r; the stand-in's loot contexts have no explosion. */
    public record SurvivesExplosion() implements LootItemCondition {
        /**
         * Like Inverted, it references no context params, where Minecraft's names the explosion
         * radius.
         */
        static final MapCodec<SurvivesExplosion> MAP_CODEC = MapCodec.unit(SurvivesExplosion::new);

        @Override
        public MapCodec<SurvivesExplosion> codec() {
            return MAP_CODEC;
        }

        @Override
        public boolean test(LootContext context) {
            return true;
        }
    }
}

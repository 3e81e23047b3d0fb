// Stand-in for Minecraft's vanilla loot conditions of block tables, registered by id at bootstrap.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class LootItemConditions {
    static {
        register("inverted", Inverted.MAP_CODEC);
        register("block_state_property", MatchBlock.MAP_CODEC);
        register("survives_explosion", SurvivesExplosion.MAP_CODEC);
    }

    /** Registers them once: the work is in the class initializer. */
    public static void bootstrap() {
    }

    private static void register(String name, MapCodec<? extends LootItemCondition> codec) {
        BuiltInRegistries.LOOT_CONDITION_TYPE.register(Identifier.withDefaultNamespace(name), codec);
    }

    /** Passes when its term fails. */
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

    /** A drop survives an explosion of radius r with chance 1/r, and always without one. */
    public record SurvivesExplosion() implements LootItemCondition {
        static final MapCodec<SurvivesExplosion> MAP_CODEC = MapCodec.unit(SurvivesExplosion::new);

        @Override
        public MapCodec<SurvivesExplosion> codec() {
            return MAP_CODEC;
        }

        @Override
        public boolean test(LootContext context) {
            Float radius = context.getOptional(LootContextParams.EXPLOSION_RADIUS);
            return radius == null || context.level().getRandom().nextFloat() <= 1.0F / radius;
        }
    }
}

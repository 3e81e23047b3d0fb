// Stand-in for Minecraft's LootItemCondition: a test on a loot context, written in JSON with its
// registered type id in "condition".
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> CODEC = new MapCodec<LootItemCondition>() {
        @Override
        public LootItemCondition decode(JsonObject object) {
            Identifier id = Identifier.parse(Codec.STRING.fieldOf("condition").decode(object));
            return BuiltInRegistries.LOOT_CONDITION_TYPE.getOptional(id)
                    .orElseThrow(() -> new JsonParseException("Unknown loot condition " + id)).decode(object);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void encode(LootItemCondition condition, JsonObject into) {
            into.addProperty("condition", Objects.requireNonNull(BuiltInRegistries.LOOT_CONDITION_TYPE.getKey(condition.codec()),
                    () -> "Unregistered loot condition type of " + condition).toString());
            ((MapCodec<LootItemCondition>) condition.codec()).encode(condition, into);
        }
    }.codec();
    /** The optional "conditions" of pools and entries. */
    MapCodec<List<LootItemCondition>> LIST = CODEC.listOf().optionalFieldOf("conditions", List.of());

    MapCodec<? extends LootItemCondition> codec();

    default Set<ContextKey<?>> getReferencedContextParams() {
        return Set.of();
    }

    static boolean allPass(List<LootItemCondition> conditions, LootContext context) {
        return conditions.stream().allMatch(c -> c.test(context));
    }

    interface Builder {
        LootItemCondition build();

        default Builder invert() {
            return () -> new LootItemConditions.Inverted(build());
        }
    }
}

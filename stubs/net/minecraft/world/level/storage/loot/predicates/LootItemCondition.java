// Stand-in for Minecraft's LootItemCondition: a test on a loot context, written with its type id in "condition".
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> CODEC = dispatch("condition", c -> BuiltInRegistries.LOOT_CONDITION_TYPE.getKey(c.codec()).toString(),
            id -> BuiltInRegistries.LOOT_CONDITION_TYPE.getValue(Identifier.parse(id)));
    MapCodec<List<LootItemCondition>> LIST = CODEC.listOf().optionalFieldOf("conditions", List.of());

    MapCodec<? extends LootItemCondition> codec();

    default Set<ContextKey<?>> getReferencedContextParams() {
        return Set.of();
    }

    static boolean allPass(List<LootItemCondition> conditions, LootContext context) {
        return conditions.stream().allMatch(c -> c.test(context));
    }

    /** Values written as their type in `key`, then that type's fields. */
    static <A> Codec<A> dispatch(String key, Function<A, String> typeOf, Function<String, MapCodec<? extends A>> codecOf) {
        return new MapCodec<A>() {
            @Override
            public A decode(JsonObject object) {
                // A missing type key or unknown id throws here; Minecraft's codec gives an error
                // result instead.
                return codecOf.apply(object.get(key).getAsString()).decode(object);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void encode(A value, JsonObject into) {
                String type = typeOf.apply(value);
                into.addProperty(key, type);
                ((MapCodec<A>) codecOf.apply(type)).encode(value, into);
            }
        }.codec();
    }

    interface Builder {
        LootItemCondition build();

        default Builder invert() {
            return () -> new LootItemConditions.Inverted(build());
        }
    }
}

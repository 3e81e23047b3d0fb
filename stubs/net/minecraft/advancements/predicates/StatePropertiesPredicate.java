// Stand-in for Minecraft's StatePropertiesPredicate: exact values, by property name and serialized
// value.
package net.minecraft.advancements.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(Map<String, String> values) {
    public static final Codec<StatePropertiesPredicate> CODEC = new MapCodec<StatePropertiesPredicate>() {
        @Override
        public StatePropertiesPredicate decode(JsonObject object) {
            Map<String, String> values = new LinkedHashMap<>();
            object.keySet().forEach(name -> values.put(name, Codec.STRING.fieldOf(name).decode(object)));
            return new StatePropertiesPredicate(values);
        }

        @Override
        public void encode(StatePropertiesPredicate predicate, JsonObject into) {
            predicate.values.forEach(into::addProperty);
        }
    }.codec();

    public boolean matches(BlockState state) {
        Map<String, String> have = new HashMap<>();
        state.getValues().forEach((property, value) -> have.put(property.getName(), name(property, value)));
        return have.entrySet().containsAll(values.entrySet());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }

    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public static Builder properties() {
            return new Builder();
        }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            values.put(property.getName(), property.getName(value));
            return this;
        }

        public StatePropertiesPredicate build() {
            return new StatePropertiesPredicate(values);
        }
    }
}

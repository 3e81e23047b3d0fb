// Stand-in for Minecraft's StatePropertiesPredicate: exact values by property name, serialized.
package net.minecraft.advancements.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(JsonObject values) {
    public static final Codec<StatePropertiesPredicate> CODEC =
            Codec.of(StatePropertiesPredicate::values, json -> new StatePropertiesPredicate(json.getAsJsonObject()));

    public boolean matches(BlockState state) {
        // Exact string values only, while Minecraft's predicate also matches ranges with min and
        // max.
        return values.entrySet().stream().allMatch(e -> state.getValues().keySet().stream().anyMatch(p -> p.getName().equals(e.getKey())
                && p.getValue(e.getValue().getAsString()).equals(Optional.of(state.getValue(p)))));
    }

    public record Builder(JsonObject values) {
        public static Builder properties() {
            return new Builder(new JsonObject());
        }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            values.addProperty(property.getName(), property.getName(value));
            return this;
        }
    }
}

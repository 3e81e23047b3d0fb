// Stand-in for Minecraft's StateDefinition: collects the properties a block declares.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
    private StateDefinition() {
    }

    public static final class Builder {
        final List<Property<?>> properties = new ArrayList<>();

        public List<Property<?>> properties() {
            return properties;
        }

        public Builder add(Property<?>... added) {
            // Keeps duplicates; Minecraft's builder throws on a repeated name.
            properties.addAll(List.of(added));
            return this;
        }
    }
}

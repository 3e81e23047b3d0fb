// Stand-in for Minecraft's LootPoolEntryContainer: a pool entry that applies when its conditions
// pass, written in JSON by its "type".
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface LootPoolEntryContainer {
    Codec<LootPoolEntryContainer> CODEC = new MapCodec<LootPoolEntryContainer>() {
        @Override
        public LootPoolEntryContainer decode(JsonObject object) {
            String type = Codec.STRING.fieldOf("type").decode(object);
            return switch (type) {
                case LootItem.TYPE -> LootItem.MAP_CODEC.decode(object);
                case UniformContainerBase.TYPE -> UniformContainerBase.MAP_CODEC.decode(object);
                default -> throw new JsonParseException("Unknown loot entry type " + type);
            };
        }

        @Override
        public void encode(LootPoolEntryContainer entry, JsonObject into) {
            entry.write(into);
        }
    }.codec();

    List<LootItemCondition> conditions();

    /** Offers the drop choices when the conditions pass, and answers whether they did. */
    boolean expand(LootContext context, Consumer<Item> choices);

    void write(JsonObject into);

    abstract class Builder<T extends Builder<T>> {
        final List<LootItemCondition> conditions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return (T) this;
        }

        public abstract LootPoolEntryContainer build();
    }
}

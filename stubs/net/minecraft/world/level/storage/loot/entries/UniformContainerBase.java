// Stand-in for Minecraft's alternatives entry: the first child that applies gives the drop. Its
// Builder builds every entry, so `otherwise` can chain any of them.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.*;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record UniformContainerBase(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions)
        implements LootPoolEntryContainer {
    static final String TYPE = "minecraft:alternatives";
    static final MapCodec<UniformContainerBase> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            CODEC.listOf().fieldOf("children").forGetter(UniformContainerBase::children),
            LootItemCondition.LIST.forGetter(UniformContainerBase::conditions)
    ).apply(i, UniformContainerBase::new));

    @Override
    public boolean expand(LootContext context, Consumer<Item> choices) {
        return LootItemCondition.allPass(conditions, context) && children.stream().anyMatch(c -> c.expand(context, choices));
    }

    @Override
    public void write(JsonObject into) {
        into.addProperty("type", TYPE);
        MAP_CODEC.encode(this, into);
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Function<List<LootItemCondition>, LootPoolEntryContainer> entry;

        Builder(Function<List<LootItemCondition>, LootPoolEntryContainer> entry) {
            this.entry = entry;
        }

        /** This entry, or else the next one. */
        public Builder otherwise(LootPoolEntryContainer.Builder<?> next) {
            return new Builder(conditions -> new UniformContainerBase(List.of(build(), next.build()), conditions));
        }

        @Override
        public LootPoolEntryContainer build() {
            return entry.apply(List.copyOf(conditions));
        }
    }
}

// Stand-in for Minecraft's alternatives entry: the first child that applies gives the drop. Its Builder
// builds every entry, so `otherwise` can chain any of them.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record UniformContainerBase(List<LootPool.Entry> children, List<LootItemCondition> conditions) implements LootPool.Entry {
    public static final MapCodec<UniformContainerBase> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            CODEC.listOf().fieldOf("children").forGetter(UniformContainerBase::children),
            LootItemCondition.LIST.forGetter(UniformContainerBase::conditions)
    ).apply(i, UniformContainerBase::new));

    @Override
    public boolean expand(LootContext context, List<Item> choices) {
        return LootItemCondition.allPass(conditions, context) && children.stream().anyMatch(c -> c.expand(context, choices));
    }

    public record Builder(Function<List<LootItemCondition>, LootPool.Entry> entry, List<LootItemCondition> conditions) {
        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        /** This entry, or else the next one. */
        public Builder otherwise(Builder next) {
            // Each call nests a new two-child entry, where Minecraft's builder adds the next child
            // to one flat list.
            return new Builder(conditions -> new UniformContainerBase(List.of(build(), next.build()), conditions), new ArrayList<>());
        }

        public LootPool.Entry build() {
            return entry.apply(conditions);
        }
    }
}

// Stand-in for Minecraft's LootPool: when its conditions pass, each roll drops one of the entries
// that apply, at random.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ints.*;

public record LootPool(ContextIntProvider rolls, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions) {
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(i -> i.group(
            ContextIntProviders.CODEC.fieldOf("rolls").forGetter(LootPool::rolls),
            LootPoolEntryContainer.CODEC.listOf().fieldOf("entries").forGetter(LootPool::entries),
            LootItemCondition.LIST.forGetter(LootPool::conditions)
    ).apply(i, LootPool::new));

    public static Builder lootPool() {
        return new Builder();
    }

    void addRandomItems(List<ItemStack> drops, LootContext context) {
        for (int roll = LootItemCondition.allPass(conditions, context) ? rolls.getInt(context) : 0; roll > 0; roll--) {
            List<Item> choices = new ArrayList<>();
            entries.forEach(entry -> entry.expand(context, choices::add));
            if (!choices.isEmpty()) {
                drops.add(new ItemStack(choices.get(context.level().getRandom().nextInt(choices.size()))));
            }
        }
    }

    public static final class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private ContextIntProvider rolls = ContextIntProviders.exactly(1);

        public Builder setRolls(ContextIntProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        LootPool build() {
            return new LootPool(rolls, List.copyOf(entries), List.copyOf(conditions));
        }
    }
}

// Stand-in for Minecraft's LootPool: when its conditions pass, each roll drops one applying entry at random.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ints.*;

public record LootPool(ContextIntProvider rolls, List<Entry> entries, List<LootItemCondition> conditions) {
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(i -> i.group(
            ContextIntProviders.CODEC.fieldOf("rolls").forGetter(LootPool::rolls),
            Entry.CODEC.listOf().fieldOf("entries").forGetter(LootPool::entries),
            LootItemCondition.LIST.forGetter(LootPool::conditions)
    ).apply(i, LootPool::new));

    public interface Entry {
        Codec<Entry> CODEC = LootItemCondition.dispatch("type", e -> e instanceof LootItem ? "minecraft:item" : "minecraft:alternatives",
                type -> type.equals("minecraft:item") ? LootItem.MAP_CODEC : UniformContainerBase.MAP_CODEC);

        /** Adds the drop choices if the entry's conditions pass, and answers whether they did. */
        boolean expand(LootContext context, List<Item> choices);
    }

    public static Builder lootPool() {
        return new Builder();
    }

    void addRandomItems(List<ItemStack> drops, LootContext context) {
        // No bonus rolls or pool functions here, which Minecraft's pool adds.
        for (int roll = LootItemCondition.allPass(conditions, context) ? rolls.getInt(context) : 0; roll > 0; roll--) {
            List<Item> choices = new ArrayList<>();
            entries.forEach(entry -> entry.expand(context, choices));
            if (!choices.isEmpty()) {
                // Picks uniformly among the choices; Minecraft's pool weighs each entry by its
                // weight and by quality with luck.
                drops.add(new ItemStack(choices.get(context.level().getRandom().nextInt(choices.size()))));
            }
        }
    }

    public static final class Builder {
        private LootPool pool = new LootPool(null, new ArrayList<>(), new ArrayList<>());

        public Builder setRolls(ContextIntProvider rolls) {
            pool = new LootPool(rolls, pool.entries, pool.conditions);
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            pool.conditions.add(condition.build());
            return this;
        }

        public Builder add(UniformContainerBase.Builder entry) {
            pool.entries.add(entry.build());
            return this;
        }

        /**
         * Rolls left unset stay null here, where Minecraft's build throws.
         */
        LootPool build() {
            return pool;
        }
    }
}

// Stand-in for Minecraft's Item: properties, components and the block-to-item map.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;

import org.jspecify.annotations.Nullable;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;

    public Item(Properties properties) {
        // No check that an id was set; Minecraft's constructor throws when Properties has none.
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public ResourceKey<Item> id() {
        return properties.id;
    }

    public int getMaxDamage() {
        return properties.durability;
    }

    public @Nullable ContextIntProvider cookingFuel() {
        return properties.cookingFuel;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T getComponent(DataComponentType<T> type) {
        return (T) properties.components.get(type);
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private ResourceKey<Item> id;
        private int durability;
        private @Nullable ContextIntProvider cookingFuel;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        /**
         * Only stores the number; Minecraft's also sets max stack size one and adds damage
         * components.
         */
        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        public Properties cookingFuel(ContextIntProvider cookingFuel) {
            this.cookingFuel = cookingFuel;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}

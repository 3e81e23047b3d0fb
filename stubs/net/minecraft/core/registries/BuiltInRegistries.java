// Stand-in for Minecraft's built-in registries, filled by vanilla bootstrap and the mod's registration.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    public static final Registry<MapCodec<? extends LootItemCondition>> LOOT_CONDITION_TYPE =
            new Registry<>(Registries.LOOT_CONDITION_TYPE);
    public static final Registry<Consumer<GameTestHelper>> TEST_FUNCTION = new Registry<>(Registries.TEST_FUNCTION);

    /** In the order the host posts their registration: blocks, then items, then the rest. */
    public static final List<Registry<?>> REGISTRIES =
            List.of(BLOCK, ITEM, BLOCK_ENTITY_TYPE, CREATIVE_MODE_TAB, LOOT_CONDITION_TYPE, TEST_FUNCTION);

    private BuiltInRegistries() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        // Only these six registries can be found here. Any other key throws, though Minecraft has
        // many more built-in registries.
        return (Registry<T>) REGISTRIES.stream().filter(r -> r.key() == key).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Not a built-in registry: " + key));
    }
}

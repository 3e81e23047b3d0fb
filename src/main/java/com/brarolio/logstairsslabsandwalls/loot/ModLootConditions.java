/*
 * Registers the codec of AllFacesStrippedCondition as a loot condition type, so loot tables can
 * name it by id; the holder resolves only after NeoForge fires registration for this deferred
 * register.
 */
package com.brarolio.logstairsslabsandwalls.loot;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registry holder for custom loot condition types. */
public final class ModLootConditions {

    /**
     * Same namespace as the mod's hard-coded recipe ids.
     */
    public static final DeferredRegister<MapCodec<? extends LootItemCondition>> LOOT_CONDITION_TYPES =
            DeferredRegister.create(Registries.LOOT_CONDITION_TYPE, "log_stairs_slabs_and_walls");

    /**
     * Registers the same MAP_CODEC instance that codec() returns.
     */
    public static final DeferredHolder<MapCodec<? extends LootItemCondition>, MapCodec<AllFacesStrippedCondition>>
            ALL_FACES_STRIPPED = LOOT_CONDITION_TYPES.register(
                    "all_faces_stripped", () -> AllFacesStrippedCondition.MAP_CODEC);

    private ModLootConditions() {}
}

/*
 * Connects the mod to the loader. The constructor gets the mod event bus and attaches each
 * deferred register: blocks, items, block entity types, creative tabs, loot condition types and
 * test functions. The bus then creates their entries during registration. It also adds two
 * listeners. One places the mod's items into vanilla creative tabs. The other, gatherData, gives a
 * data run every generator the mod needs: models, tags, both languages, block loot tables, and the
 * recipe and test-instance datapack registries.
 */
package com.brarolio.logstairsslabsandwalls;

import com.brarolio.logstairsslabsandwalls.datagen.ModBlockLootSubProvider;
import com.brarolio.logstairsslabsandwalls.datagen.ModBlockTagsProvider;
import com.brarolio.logstairsslabsandwalls.datagen.ModItemTagsProvider;
import com.brarolio.logstairsslabsandwalls.datagen.ModLanguageProvider;
import com.brarolio.logstairsslabsandwalls.datagen.ModModelProvider;
import com.brarolio.logstairsslabsandwalls.datagen.ModRecipeProvider;
import com.brarolio.logstairsslabsandwalls.gametest.ModGameTests;
import com.brarolio.logstairsslabsandwalls.loot.ModLootConditions;

import java.util.List;
import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * The mod's entry point: registers every deferred register and listener on the mod bus.
 */
@Mod("log_stairs_slabs_and_walls")
public final class LogStairsSlabsAndWalls {

    public LogStairsSlabsAndWalls(IEventBus modBus) {
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
        ModLootConditions.LOOT_CONDITION_TYPES.register(modBus);
        ModGameTests.TEST_FUNCTIONS.register(modBus);
        modBus.addListener(ModCreativeTabs::addToVanillaTabs);
        // gatherData takes GatherDataEvent.Client, so the bus infers that type from the method
        // reference and calls it only for that event.
        modBus.addListener(LogStairsSlabsAndWalls::gatherData);
    }

    /** Hands the data run every provider: models, tags, languages, loot tables, recipes and test instances. */
    private static void gatherData(GatherDataEvent.Client event) {
        event.createProvider(ModModelProvider::new);
        // Block and item tags are created as a pair so the item tags provider can be given the
        // block tags it is built against.
        event.createBlockAndItemTags(ModBlockTagsProvider::new, ModItemTagsProvider::new);
        event.createProvider(ModLanguageProvider.English::new);
        event.createProvider(ModLanguageProvider.Japanese::new);
        // The empty set names no required tables, so the only tables checked are those the single
        // block loot sub-provider writes.
        event.createProvider((output, lookupProvider) -> new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootSubProvider::new)), lookupProvider));
        // Recipes and test instances are produced as datapack registry entries from bootstrap
        // functions, not from separate providers. RecipeProvider.bootstrap adapts
        // ModRecipeProvider's constructor into such a function.
        event.createDatapackRegistryObjects(new RegistrySetBuilder()
                .add(Registries.RECIPE, RecipeProvider.bootstrap(ModRecipeProvider::new))
                .add(Registries.TEST_INSTANCE, ModGameTests::bootstrapInstances));
    }
}

/*
 * Checks the creative tab contents the mod builds. In the mod's own tab, the parent and search
 * views must both list all eight items of each wood, in ModBlocks.WOODS order and in the ITEMS
 * order. The tab's icon must be the oak log panel and its title TAB_TITLE. In the vanilla building
 * blocks tab, each wood's eight items must come right after that wood's vanilla slab. Both tabs
 * are built for the loaded test mod through Minecraft.buildTab.
 */
package com.brarolio.logstairsslabsandwalls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.Test;

class CreativeTabsTest {
    /**
     * Sets the expected order within one wood: the four plain shapes, then the four stripped ones.
     */
    private static final List<Function<LogWood, DeferredItem<?>>> ITEMS = List.of(ModItems::logPanel,
            ModItems::logStairs, ModItems::logSlab, ModItems::logWall, ModItems::strippedLogPanel,
            ModItems::strippedLogStairs, ModItems::strippedLogSlab, ModItems::strippedLogWall);

    private static List<Item> items(LogWood wood) {
        // Each DeferredItem is resolved with get(), so the items must already be registered.
        return ITEMS.stream().<Item>map(item -> item.apply(wood).get()).toList();
    }

    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    @Test
    void ownTabListsEveryWoodAndBuildingBlocksPutsEachWoodAfterItsSlab() throws Exception {
        Launcher.LoadedMod mod = TestMod.get();
        BuildCreativeModeTabContentsEvent own = Minecraft.buildTab(mod, ModCreativeTabs.LOG_STAIRS_TAB.getKey());
        List<Item> all = new ArrayList<>();
        ModBlocks.WOODS.forEach(wood -> all.addAll(items(wood)));
        // 12 woods times 8 items gives 96.
        assertEquals(96, all.size());
        assertEquals(all, items(own.getParentEntries()));
        assertEquals(all, items(own.getSearchEntries()));
        CreativeModeTab tab = ModCreativeTabs.LOG_STAIRS_TAB.get();
        assertEquals(ModItems.logPanel(LogWood.OAK).get(), tab.getIconItem().getItem());
        assertEquals(ModCreativeTabs.TAB_TITLE, tab.getDisplayName().getString());

        BuildCreativeModeTabContentsEvent building = Minecraft.buildTab(mod, CreativeModeTabs.BUILDING_BLOCKS);
        List<Item> slabs = items(building.getSearchEntries());
        List<Item> expected = new ArrayList<>();
        // The expected parent list is rebuilt from the search entries by inserting, right after
        // each slab, the items of every wood whose vanilla slab is that slab.
        for (Item slab : slabs) {
            expected.add(slab);
            ModBlocks.WOODS.stream().filter(wood -> wood.vanillaSlab().asItem() == slab).forEach(wood -> expected.addAll(items(wood)));
        }
        // 108 is 12 times 9: each wood contributes its slab plus eight items. So the search view
        // must hold exactly the twelve slabs, and each slab must match exactly one wood.
        assertEquals(12 * 9, expected.size());
        assertEquals(expected, items(building.getParentEntries()));
        // The mod's chain rests on the host refusing an anchor that is not in the tab.
        assertThrows(IllegalArgumentException.class, () -> building.insertAfter(new ItemStack(Items.OAK_PLANKS),
                new ItemStack(Items.IRON_AXE), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY));
    }
}

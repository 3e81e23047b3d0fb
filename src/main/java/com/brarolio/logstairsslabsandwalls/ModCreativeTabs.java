package com.brarolio.logstairsslabsandwalls;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the addon's creative tab and adds the addon items to vanilla's Building Blocks tab.
 */
public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "log_stairs_slabs_and_walls");

    /** Translation key of the tab title. */
    public static final String TAB_TITLE = "itemGroup.log_stairs_slabs_and_walls";

    /**
     * The addon tab, placed after the spawn eggs tab, listing every item of every wood.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LOG_STAIRS_TAB =
            CREATIVE_MODE_TABS.register("log_stairs_slabs_and_walls", () -> CreativeModeTab.builder()
                    .title(Component.translatable(TAB_TITLE))
                    .withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
                    .icon(() -> new ItemStack(ModItems.logPanel(LogWood.OAK).get()))
                    .displayItems((parameters, output) -> {
                        // Lists wood by wood, eight items each, in the order of items(wood).
                        for (LogWood wood : ModBlocks.WOODS) {
                            for (ItemStack stack : items(wood)) {
                                output.accept(stack);
                            }
                        }
                    })
                    .build());

    private ModCreativeTabs() {
    }

    /**
     * Inserts each wood's Log* items, in order, right after its vanilla wood slab inside the vanilla
     * Building Blocks tab. {@code PARENT_TAB_ONLY} keeps them out of the search tab.
     */
    static void addToVanillaTabs(BuildCreativeModeTabContentsEvent event) {
        // The event fires for every tab, so all other tabs are ignored.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            for (LogWood wood : ModBlocks.WOODS) {
                // Chains the insertions: each new stack becomes the anchor for the next. Inserting
                // all eight after the vanilla slab would reverse them, giving strippedLogWall,
                // ..., logPanel.
                ItemStack previous = new ItemStack(wood.vanillaSlab());
                for (ItemStack stack : items(wood)) {
                    // The anchor must already be in the tab. The first one is the vanilla slab,
                    // and each later anchor is the stack inserted just before it.
                    event.insertAfter(previous, stack, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
                    previous = stack;
                }
            }
        }
    }

    /**
     * List order is display order: four plain items, then their four stripped counterparts. Stacks
     * are new on every call.
     */
    private static List<ItemStack> items(LogWood wood) {
        return List.of(
                new ItemStack(ModItems.logPanel(wood).get()),
                new ItemStack(ModItems.logStairs(wood).get()),
                new ItemStack(ModItems.logSlab(wood).get()),
                new ItemStack(ModItems.logWall(wood).get()),
                new ItemStack(ModItems.strippedLogPanel(wood).get()),
                new ItemStack(ModItems.strippedLogStairs(wood).get()),
                new ItemStack(ModItems.strippedLogSlab(wood).get()),
                new ItemStack(ModItems.strippedLogWall(wood).get()));
    }
}

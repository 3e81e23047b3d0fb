// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: a tab's entry lists.
package net.neoforged.neoforge.event;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> parentEntries = new ArrayList<>();
    private final List<ItemStack> searchEntries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
        tab.buildContents(this);
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public List<ItemStack> getParentEntries() {
        return parentEntries;
    }

    public List<ItemStack> getSearchEntries() {
        return searchEntries;
    }

    @Override
    public void accept(ItemStack stack) {
        parentEntries.add(stack);
        searchEntries.add(stack);
    }

    public void insertAfter(ItemStack anchor, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        for (List<ItemStack> entries : visibility == CreativeModeTab.TabVisibility.PARENT_TAB_ONLY ? List.of(parentEntries)
                : List.of(parentEntries, searchEntries)) {
            // The anchor is matched by item alone here, while the real event compares item and
            // components.
            int at = entries.stream().map(ItemStack::getItem).toList().indexOf(anchor.getItem());
            if (at < 0) {
                throw new IllegalArgumentException(anchor + " is not in the tab");
            }
            entries.add(at + 1, stack);
        }
    }
}

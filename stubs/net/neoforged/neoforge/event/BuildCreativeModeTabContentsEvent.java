// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: a tab's parent and search lists, filled by
// the tab itself, then changed by the mod's listeners.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTab.TabVisibility;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

import org.jspecify.annotations.Nullable;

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
    public void accept(ItemStack stack, TabVisibility visibility) {
        put(null, stack, visibility);
    }

    /** Puts the stack right after the anchor (by item) in each list the visibility names. */
    public void insertAfter(ItemStack anchor, ItemStack stack, TabVisibility visibility) {
        put(anchor, stack, visibility);
    }

    private void put(@Nullable ItemStack anchor, ItemStack stack, TabVisibility visibility) {
        for (List<ItemStack> entries : visibility == TabVisibility.PARENT_TAB_ONLY ? List.of(parentEntries)
                : visibility == TabVisibility.SEARCH_TAB_ONLY ? List.of(searchEntries) : List.of(parentEntries, searchEntries)) {
            List<?> items = entries.stream().map(ItemStack::getItem).toList();
            if (items.contains(stack.getItem())) {
                throw new IllegalArgumentException(stack + " is already in the tab");
            }
            if (anchor != null && !items.contains(anchor.getItem())) {
                throw new IllegalArgumentException(anchor + " is not in the tab");
            }
            entries.add(anchor == null ? entries.size() : items.indexOf(anchor.getItem()) + 1, stack);
        }
    }
}

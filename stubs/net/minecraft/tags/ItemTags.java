// Stand-in for Minecraft's ItemTags, only the tag the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> NON_FLAMMABLE_WOOD =
            TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("non_flammable_wood"));

    private ItemTags() {
    }
}

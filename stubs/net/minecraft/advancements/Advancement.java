// Stand-in for Minecraft's Advancement: only the criteria that unlock a recipe (having an item).
package net.minecraft.advancements;

import java.util.Map;

import net.minecraft.world.item.Item;

public record Advancement(Map<String, Criterion> criteria) {
    public record Criterion(Item item) {
    }
}

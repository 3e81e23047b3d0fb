// Stand-in for Minecraft's BlockTransformer: what a tool does to the blocks it is used on.
package net.minecraft.world.item.component;

public record BlockTransformer(String name) {
}

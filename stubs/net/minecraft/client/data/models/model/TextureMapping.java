// Stand-in for Minecraft's TextureMapping: textures by slot.
package net.minecraft.client.data.models.model;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class TextureMapping {
    /**
     * Lookups here skip Minecraft's fallback to a slot's parent, such as SIDE to ALL.
     */
    final Map<TextureSlot, Identifier> slots = new HashMap<>();

    public TextureMapping put(TextureSlot slot, Identifier texture) {
        slots.put(slot, texture);
        return this;
    }

    public static Identifier getBlockTexture(Block block) {
        return getBlockTexture(block, "");
    }

    public static Identifier getBlockTexture(Block block, String suffix) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        return Identifier.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath() + suffix);
    }
}

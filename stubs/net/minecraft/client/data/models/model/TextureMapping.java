// Stand-in for Minecraft's TextureMapping: the textures given to a model template's slots.
package net.minecraft.client.data.models.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class TextureMapping {
    final Map<TextureSlot, Identifier> slots = new HashMap<>();

    public TextureMapping put(TextureSlot slot, Identifier texture) {
        slots.put(slot, texture);
        return this;
    }

    public static Identifier getBlockTexture(Block block) {
        return getBlockTexture(block, "");
    }

    /** block/<block path><suffix> in the block's namespace (block model ids are made the same way). */
    public static Identifier getBlockTexture(Block block, String suffix) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        return Identifier.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath() + suffix);
    }
}

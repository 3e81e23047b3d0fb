// Stand-in for Minecraft's ModelTemplate: writes a model from a parent.
package net.minecraft.client.data.models.model;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public record ModelTemplate(Optional<Identifier> parent, Optional<String> suffix, TextureSlot... required) {
    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, Supplier<JsonElement>> output) {
        return createWithSuffix(block, "", textures, output);
    }

    public Identifier createWithSuffix(Block block, String suffix, TextureMapping textures,
            BiConsumer<Identifier, Supplier<JsonElement>> output) {
        Identifier id = TextureMapping.getBlockTexture(block, suffix + this.suffix.orElse(""));
        JsonObject json = new JsonObject();
        JsonObject slots = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        json.add("textures", slots);
        for (TextureSlot slot : required) {
            // A slot with no texture throws NullPointerException here, while Minecraft's template
            // reports the missing slot.
            slots.addProperty(slot.name().toLowerCase(Locale.ROOT), textures.slots.get(slot).toString());
        }
        output.accept(id, () -> json);
        return id;
    }
}

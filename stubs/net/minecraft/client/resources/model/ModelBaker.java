// Stand-in for Minecraft's ModelBaker: loads block models and bakes variants.
package net.minecraft.client.resources.model;

import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Function;

import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;

public record ModelBaker(Function<Identifier, JsonObject> models) implements ResolvableModel.Resolver {
    @Override
    public void markDependency(Identifier model) {
        models.apply(model);
    }

    public BlockStateModelPart bake(Identifier model) {
        Map<String, String> textures = new HashMap<>();
        for (JsonObject json = models.apply(model); json != null;
                json = json.has("parent") ? models.apply(Identifier.parse(json.get("parent").getAsString())) : null) {
            if (json.has("textures")) {
                json.getAsJsonObject("textures").asMap().forEach((slot, texture) -> textures.putIfAbsent(slot, texture.getAsString()));
            }
        }
        // Only #references are followed, and a missing particle texture throws here, where
        // Minecraft falls back to its missing texture.
        String particle = "#particle";
        while (particle.startsWith("#")) {
            particle = textures.get(particle.substring(1));
        }
        return new BlockStateModelPart(model, new Material.Baked(Identifier.parse(particle)));
    }
}

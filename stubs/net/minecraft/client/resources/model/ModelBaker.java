// Stand-in for Minecraft's ModelBaker: checks that models exist and bakes a variant into a part whose
// particle is the "#particle" texture, followed through the model's parents.
package net.minecraft.client.resources.model;

import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Function;

import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;

/** Reads block models by id through a function that gives null for a missing one. */
public record ModelBaker(Function<Identifier, JsonObject> models) implements ResolvableModel.Resolver {
    @Override
    public void markDependency(Identifier model) {
        if (models.apply(model) == null) {
            throw new IllegalStateException("Missing model " + model);
        }
    }

    public BlockStateModelPart bake(Identifier model, int x, int y, boolean uvLock) {
        if (!List.of(0, 90, 180, 270).containsAll(List.of(x, y))) {
            throw new IllegalStateException("Invalid rotation x=" + x + " y=" + y + " of " + model);
        }
        Map<String, String> textures = new HashMap<>();
        JsonObject json;
        for (Identifier id = model; id != null && (json = models.apply(id)) != null;
                id = json.has("parent") ? Identifier.parse(json.get("parent").getAsString()) : null) {
            if (json.has("textures")) {
                json.getAsJsonObject("textures").asMap().forEach((slot, texture) -> textures.putIfAbsent(slot, texture.getAsString()));
            }
        }
        String particle = "#particle";
        for (int depth = 0; particle != null && particle.startsWith("#") && depth < 9; depth++) {
            particle = textures.get(particle.substring(1));
        }
        if (particle == null || particle.startsWith("#")) {
            throw new IllegalStateException("Model " + model + " has no particle texture");
        }
        return new BlockStateModelPart(model, x, y, uvLock, new Material.Baked(Identifier.parse(particle)));
    }
}

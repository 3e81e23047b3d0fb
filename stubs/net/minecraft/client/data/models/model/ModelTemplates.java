// Stand-in for Minecraft's ModelTemplates: the vanilla templates the mod uses.
package net.minecraft.client.data.models.model;

import static net.minecraft.client.data.models.model.TextureSlot.*;

import java.util.Optional;

import net.minecraft.resources.Identifier;

/**
 * Just three of Minecraft's templates, with the same vanilla parents and slots.
 */
public final class ModelTemplates {
    public static final ModelTemplate CUBE_COLUMN = vanilla("cube_column", END, SIDE);
    public static final ModelTemplate STAIRS_STRAIGHT = vanilla("stairs", BOTTOM, TOP, SIDE);
    public static final ModelTemplate SLAB_BOTTOM = vanilla("slab", BOTTOM, TOP, SIDE);

    private static ModelTemplate vanilla(String parent, TextureSlot... slots) {
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/" + parent)), Optional.empty(), slots);
    }
}

// Stand-in for Minecraft's Material: the texture a model draws with.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public interface Material {
    record Baked(Identifier texture) {
    }
}

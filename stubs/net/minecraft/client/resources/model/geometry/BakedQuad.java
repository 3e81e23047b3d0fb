// Stand-in for Minecraft's BakedQuad: only its material flags annotation.
package net.minecraft.client.resources.model.geometry;

public interface BakedQuad {
    @interface MaterialFlags {
    }
}

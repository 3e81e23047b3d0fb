// Stand-in for Minecraft's BakedQuad: only its material flags annotation, as the stand-in bakes no quads.
package net.minecraft.client.resources.model.geometry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public interface BakedQuad {
    @Target(ElementType.TYPE_USE)
    @interface MaterialFlags {
    }
}

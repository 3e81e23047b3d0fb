// Stand-in for Minecraft's TextureSlot: a named texture slot of a model template.
package net.minecraft.client.data.models.model;

public record TextureSlot(String id) {
    public static final TextureSlot SIDE = new TextureSlot("side");
    public static final TextureSlot END = new TextureSlot("end");
    public static final TextureSlot TOP = new TextureSlot("top");
    public static final TextureSlot BOTTOM = new TextureSlot("bottom");
}

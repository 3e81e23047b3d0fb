// Stand-in for Minecraft's TextureSlot: a template's texture slot, named in lower case.
package net.minecraft.client.data.models.model;

public enum TextureSlot {
    SIDE, END, TOP, BOTTOM
}

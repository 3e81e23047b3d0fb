// Stand-in for Minecraft's ItemModelGenerators: the mod writes its item models through the block side.
package net.minecraft.client.data.models;

public class ItemModelGenerators {
}

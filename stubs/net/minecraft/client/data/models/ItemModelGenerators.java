// Stand-in for Minecraft's ItemModelGenerators: unused here.
package net.minecraft.client.data.models;

public class ItemModelGenerators {
}

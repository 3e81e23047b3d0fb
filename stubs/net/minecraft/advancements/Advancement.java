// Stand-in for Minecraft's Advancement: recipes name their unlock criteria, which nothing here reads.
package net.minecraft.advancements;

public final class Advancement {
    public record Criterion() {
    }
}

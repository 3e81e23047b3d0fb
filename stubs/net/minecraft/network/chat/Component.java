// Stand-in for Minecraft's Component: a translatable text, shown by its key.
package net.minecraft.network.chat;

public record Component(String key) {
    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return key;
    }
}

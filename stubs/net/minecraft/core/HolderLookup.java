// Stand-in for Minecraft's HolderLookup: registries looked up by their keys.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/**
 * Keeps only key lookup; Minecraft's also lists elements.
 */
public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {
        <T> Optional<? extends HolderLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);

        @SuppressWarnings("unchecked")
        default <T> HolderLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            return (HolderLookup<T>) lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry " + key));
        }
    }
}

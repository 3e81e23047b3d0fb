// Stand-in for Minecraft's BootstrapContext: registers a registry's elements and looks up others.
package net.minecraft.data.worldgen;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;

public record BootstrapContext<T>(Registry<T> registry, HolderLookup.Provider lookups) {
    public void register(ResourceKey<T> key, T value) {
        registry.register(key.identifier(), value);
    }

    public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
        return lookups.lookupOrThrow(key);
    }
}

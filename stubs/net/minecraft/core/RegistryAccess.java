// Stand-in for Minecraft's RegistryAccess: the registries a level or server can look up.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;

public record RegistryAccess(List<Registry<?>> registries) implements HolderLookup.Provider {
    @Override
    @SuppressWarnings("unchecked")
    public <T> Optional<? extends HolderLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return registries.stream().filter(r -> r.key() == key).map(r -> (Registry<T>) r).findFirst();
    }
}

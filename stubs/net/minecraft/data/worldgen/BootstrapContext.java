// Stand-in for Minecraft's BootstrapContext: registers a registry's elements and looks up others.
package net.minecraft.data.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
    void register(ResourceKey<T> key, T value);

    <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registry);

    static <T> BootstrapContext<T> of(Registry<T> registry, HolderLookup.Provider lookups) {
        return new BootstrapContext<>() {
            @Override
            public void register(ResourceKey<T> key, T value) {
                registry.register(key.identifier(), value);
            }

            @Override
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                return lookups.lookupOrThrow(key);
            }
        };
    }
}

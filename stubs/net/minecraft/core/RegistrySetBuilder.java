// Stand-in for Minecraft's RegistrySetBuilder: registries filled by their bootstraps, run in order.
package net.minecraft.core;

import java.util.*;
import java.util.function.Function;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Function<HolderLookup.Provider, Registry<?>>> steps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        // Each bootstrap sees only the lookups passed to build, not registries made earlier in
        // this set as in Minecraft.
        steps.add(lookups -> {
            Registry<T> registry = new Registry<>(key);
            bootstrap.run(new BootstrapContext<>(registry, lookups));
            return registry;
        });
        return this;
    }

    public List<Registry<?>> build(HolderLookup.Provider lookups) {
        return steps.stream().<Registry<?>>map(step -> step.apply(lookups)).toList();
    }

    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}

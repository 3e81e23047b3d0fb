// Stand-in for Minecraft's RegistrySetBuilder: registries filled by their bootstraps, run in order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Function<HolderLookup.Provider, Registry<?>>> steps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        steps.add(lookups -> {
            Registry<T> registry = new Registry<>(key);
            bootstrap.run(BootstrapContext.of(registry, lookups));
            return registry;
        });
        return this;
    }

    /** Runs the bootstraps; each looks up the given registries and those built before it. */
    public List<Registry<?>> build(RegistryAccess base) {
        List<Registry<?>> all = new ArrayList<>(base.registries());
        steps.forEach(step -> all.add(step.apply(new RegistryAccess(List.copyOf(all)))));
        return all.subList(base.registries().size(), all.size());
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}

// Stand-in for NeoForge's GatherDataEvent: the data run posts it to the mod, which adds its providers in order.
package net.neoforged.neoforge.data.event;

import com.mojang.serialization.Codec;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;

public abstract class GatherDataEvent extends Event {
    private static final Map<ResourceKey<?>, Codec<?>> CODECS =
            Map.of(Registries.RECIPE, Recipe.CODEC, Registries.TEST_INSTANCE, GameTestInstance.CODEC);
    private final PackOutput output;
    private final RegistryAccess registries;
    private final List<DataProvider> providers = new ArrayList<>();

    protected GatherDataEvent(PackOutput output, RegistryAccess registries) {
        this.output = output;
        this.registries = registries;
    }

    public List<DataProvider> providers() {
        return providers;
    }

    public <T extends DataProvider> T createProvider(Function<PackOutput, T> factory) {
        T provider = factory.apply(output);
        providers.add(provider);
        return provider;
    }

    public <T extends DataProvider> T createProvider(BiFunction<PackOutput, CompletableFuture<HolderLookup.Provider>, T> factory) {
        // Always hands over the registries given at construction, whereas the real event hands
        // over the lookup updated by createDatapackRegistryObjects, so later providers see those
        // entries.
        return createProvider(out -> factory.apply(out, CompletableFuture.completedFuture(registries)));
    }

    public void createBlockAndItemTags(BiFunction<PackOutput, CompletableFuture<HolderLookup.Provider>, TagsProvider<Block>> blockTags,
            ItemTagsFactory itemTags) {
        TagsProvider<Block> blocks = createProvider(blockTags);
        createProvider((out, lookup) -> itemTags.create(out, lookup, blocks.contentsGetter()));
    }

    public void createDatapackRegistryObjects(RegistrySetBuilder builder) {
        providers.add(new DataProvider() {
            @Override
            @SuppressWarnings("unchecked")
            public CompletableFuture<?> run(CachedOutput cache) {
                for (Registry<?> registry : builder.build(registries)) {
                    // Only the recipe and test instance registries have a codec here, so any other
                    // registry gets a null codec, whereas the real event encodes every datapack
                    // registry.
                    Codec<Object> codec = (Codec<Object>) CODECS.get(registry.key());
                    PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, registry.key().identifier().getPath());
                    registry.keySet().forEach(id -> cache.writeJson(paths.json(id), codec.encode(registry.getValue(id))));
                }
                return CompletableFuture.completedFuture(null);
            }
        });
    }

    public static class Client extends GatherDataEvent {
        public Client(PackOutput output, RegistryAccess registries) {
            super(output, registries);
        }
    }

    public interface ItemTagsFactory {
        TagsProvider<Item> create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                CompletableFuture<TagsProvider.TagLookup<Block>> blockTags);
    }
}

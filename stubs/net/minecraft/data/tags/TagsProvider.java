// Stand-in for Minecraft's TagsProvider: tags built by addTags, written as data/<ns>/tags/<registry>/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.*;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, TagAppender<T>> tags = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry,
            CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registry.identifier().getPath());
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, t -> new TagAppender<>(new ArrayList<>()));
    }

    /** The built tags, once this provider has run. */
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contents;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Entries are not checked against the registry here, unlike Minecraft, whose run fails
        // when a tag names an element that does not exist.
        addTags(lookupProvider.join());
        tags.forEach((tag, appender) -> {
            JsonArray values = new JsonArray();
            appender.entries.forEach(key -> values.add(key.identifier().toString()));
            JsonObject json = new JsonObject();
            json.add("values", values);
            output.writeJson(paths.json(tag.location()), json);
        });
        contents.complete(tag -> Optional.ofNullable(tags.get(tag)).map(TagAppender::entries));
        return contents;
    }

    public record TagAppender<T>(List<ResourceKey<T>> entries) {
        public TagAppender<T> add(ResourceKey<T> key) {
            entries.add(key);
            return this;
        }
    }

    public interface TagLookup<T> {
        Optional<List<ResourceKey<T>>> find(TagKey<T> tag);
    }
}

// Stand-in for Minecraft's registries: ids to values and back, with tags bound by the host.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

import org.jspecify.annotations.Nullable;

public class Registry<T> implements HolderLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public <V extends T> V register(Identifier id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.identifier());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return value;
    }

    public @Nullable Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    /** Writes a value as its id and reads it back. */
    public Codec<T> byNameCodec() {
        // An unknown id throws here, where Minecraft's registry codec gives an error result
        // instead.
        return Codec.STRING.xmap(id -> getOptional(Identifier.parse(id)).orElseThrow(), value -> getKey(value).toString());
    }

    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(byId.get(id)).map(Holder.Reference::value);
    }

    public @Nullable T getValue(Identifier id) {
        return getOptional(id).orElse(null);
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        // Only the identifier is matched, so a key naming another registry can still find an
        // entry. Minecraft matches the whole key.
        return Optional.ofNullable(byId.get(key.identifier()));
    }

    public Set<Identifier> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    public Collection<T> values() {
        return byId.values().stream().map(Holder.Reference::value).toList();
    }

    public int size() {
        return byId.size();
    }

    /** Replaces the members of a tag, as the host does when it loads tag files. */
    public void bindTag(TagKey<T> tag, Collection<T> members) {
        tags.put(tag, Set.copyOf(members));
    }

    public boolean isIn(T value, TagKey<T> tag) {
        return tags.getOrDefault(tag, Set.of()).contains(value);
    }
}

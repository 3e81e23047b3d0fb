// Stand-in for DataFixerUpper's MapCodec: reads and writes fields of a Gson JsonObject, only the members the mod and the stand-in host call.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.*;

public abstract class MapCodec<A> {
    /**
     * Reads a Gson object directly, where DataFixerUpper's MapCodec decodes through DynamicOps and
     * a MapLike.
     */
    public abstract A decode(JsonObject object);

    public abstract void encode(A value, JsonObject into);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            encode(value, object);
            return object;
        }, json -> {
            if (json == null || !json.isJsonObject()) {
                throw new JsonParseException("Expected a JSON object, got " + json);
            }
            return decode(json.getAsJsonObject());
        });
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject object) {
                return value.get();
            }

            @Override
            public void encode(A ignored, JsonObject into) {
            }
        };
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public B decode(JsonObject object) {
                return to.apply(self.decode(object));
            }

            @Override
            public void encode(B value, JsonObject into) {
                self.encode(from.apply(value), into);
            }
        };
    }
}

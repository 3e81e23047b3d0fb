// Stand-in for DataFixerUpper's Codec: plain JSON encoding through Gson, only the members the mod and the stand-in host call.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<String> STRING = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isString, "a string").getAsString());
    Codec<Integer> INT = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isNumber, "an integer").getAsInt());
    Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isBoolean, "a boolean").getAsBoolean());
    Codec<Float> FLOAT = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isNumber, "a number").getAsFloat());

    /**
     * Here encode returns the JSON tree directly and decode throws JsonParseException on bad
     * input, while DataFixerUpper's codecs go through DynamicOps and return a DataResult.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return field(name, this, null, true);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, this, defaultValue, false);
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            if (json == null || !json.isJsonArray()) {
                throw new JsonParseException("Expected a JSON array, got " + json);
            }
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(decode(element)));
            return list;
        });
    }

    private static JsonPrimitive primitive(JsonElement json, Predicate<JsonPrimitive> test, String expected) {
        if (json == null || !json.isJsonPrimitive() || !test.test(json.getAsJsonPrimitive())) {
            throw new JsonParseException("Expected " + expected + ", got " + json);
        }
        return json.getAsJsonPrimitive();
    }

    private static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue, boolean required) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject object) {
                JsonElement json = object.get(name);
                if (json == null || json.isJsonNull()) {
                    if (required) {
                        throw new JsonParseException("Missing required field '" + name + "'");
                    }
                    return defaultValue;
                }
                try {
                    return codec.decode(json);
                } catch (JsonParseException e) {
                    throw new JsonParseException("Field '" + name + "': " + e.getMessage(), e);
                }
            }

            @Override
            public void encode(A value, JsonObject into) {
                if (required || !Objects.equals(value, defaultValue)) {
                    into.add(name, codec.encode(value));
                }
            }
        };
    }
}

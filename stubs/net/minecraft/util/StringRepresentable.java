// Stand-in for Minecraft's StringRepresentable: enum values named in JSON by their serialized name, only the members the mod calls.
package net.minecraft.util;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return Codec.STRING.xmap(name -> {
            for (E value : values.get()) {
                if (value.getSerializedName().equals(name)) {
                    return value;
                }
            }
            throw new JsonParseException("Unknown name '" + name + "', expected one of "
                    + Arrays.stream(values.get()).map(StringRepresentable::getSerializedName).toList());
        }, StringRepresentable::getSerializedName);
    }
}

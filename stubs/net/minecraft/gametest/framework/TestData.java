// Stand-in for Minecraft's TestData: where and how long a game test runs.
package net.minecraft.gametest.framework;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;

public record TestData<EnvironmentType>(EnvironmentType environment, Identifier structure, int maxTicks, int setupTicks,
        boolean required) {
    static final Codec<Identifier> ID = Codec.STRING.xmap(Identifier::parse, Identifier::toString);

    static <E> MapCodec<TestData<E>> codec(Codec<E> environment) {
        return RecordCodecBuilder.mapCodec(i -> i.group(
                environment.fieldOf("environment").forGetter(TestData::environment),
                ID.fieldOf("structure").forGetter(TestData::structure),
                Codec.INT.fieldOf("max_ticks").forGetter(TestData::maxTicks),
                Codec.INT.fieldOf("setup_ticks").forGetter(TestData::setupTicks),
                Codec.BOOL.fieldOf("required").forGetter(TestData::required)).apply(i, TestData::new));
    }
}

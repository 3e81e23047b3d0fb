// Stand-in for Minecraft's TestData: where and how long a game test runs.
package net.minecraft.gametest.framework;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public record TestData<EnvironmentType>(EnvironmentType environment, Identifier structure, int maxTicks, int setupTicks, boolean required) {
    static final Codec<Identifier> ID = Codec.STRING.xmap(Identifier::parse, Identifier::toString);
    /** Environments set nothing up here: each id names the default's definition. */
    static final Codec<Holder<TestEnvironmentDefinition<?>>> ENVIRONMENT = ID.xmap(id -> new Holder.Reference<>(
            ResourceKey.create(Registries.TEST_ENVIRONMENT, id), GameTestEnvironments.DEFAULT), h -> h.unwrapKey().orElseThrow().identifier());
    /**
     * Every field must be present here, unlike Minecraft, where fields such as setup_ticks and
     * required are optional and take defaults.
     */
    static final MapCodec<TestData<Holder<TestEnvironmentDefinition<?>>>> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ENVIRONMENT.fieldOf("environment").forGetter(TestData::environment),
            ID.fieldOf("structure").forGetter(TestData::structure),
            Codec.INT.fieldOf("max_ticks").forGetter(TestData::maxTicks),
            Codec.INT.fieldOf("setup_ticks").forGetter(TestData::setupTicks),
            Codec.BOOL.fieldOf("required").forGetter(TestData::required)).apply(i, TestData::new));
}

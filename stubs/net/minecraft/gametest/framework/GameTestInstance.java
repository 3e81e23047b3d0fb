// Stand-in for Minecraft's GameTestInstance: a registered game test, written to and read from JSON by its type.
package net.minecraft.gametest.framework;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public abstract class GameTestInstance {
    /** Function tests are the only type here. */
    public static final Codec<GameTestInstance> CODEC = RecordCodecBuilder.create(i -> i.group(
            TestData.ID.fieldOf("type").forGetter(t -> Identifier.withDefaultNamespace("function")),
            TestData.ID.fieldOf("function").forGetter(t -> ((FunctionGameTestInstance) t).function.identifier()),
            TestData.CODEC.forGetter(t -> t.info)
    ).apply(i, (type, function, info) -> new FunctionGameTestInstance(ResourceKey.create(Registries.TEST_FUNCTION, function), info)));

    private final TestData<Holder<TestEnvironmentDefinition<?>>> info;

    protected GameTestInstance(TestData<Holder<TestEnvironmentDefinition<?>>> info) {
        this.info = info;
    }

    public abstract void run(GameTestHelper helper);
}

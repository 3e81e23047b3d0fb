// Stand-in for Minecraft's FunctionGameTestInstance: a game test that runs a registered test function.
package net.minecraft.gametest.framework;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class FunctionGameTestInstance extends GameTestInstance {
    static final Identifier TYPE = Identifier.withDefaultNamespace("function");
    static final MapCodec<FunctionGameTestInstance> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            TestData.ID.xmap(id -> ResourceKey.create(Registries.TEST_FUNCTION, id), ResourceKey::identifier)
                    .fieldOf("function").forGetter(t -> t.function),
            TestData.codec(ENVIRONMENT).forGetter(GameTestInstance::info)).apply(i, FunctionGameTestInstance::new));

    private final ResourceKey<Consumer<GameTestHelper>> function;

    public FunctionGameTestInstance(ResourceKey<Consumer<GameTestHelper>> function,
            TestData<Holder<TestEnvironmentDefinition<?>>> info) {
        super(info);
        this.function = function;
    }

    @Override
    public void run(GameTestHelper helper) {
        BuiltInRegistries.TEST_FUNCTION.get(function)
                .orElseThrow(() -> new IllegalStateException("No test function " + function.identifier()))
                .value().accept(helper);
    }
}

// Stand-in for Minecraft's FunctionGameTestInstance: a game test that runs a registered test function.
package net.minecraft.gametest.framework;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Reads its function from the global registry; Minecraft's uses the level's registries.
 */
public class FunctionGameTestInstance extends GameTestInstance {
    final ResourceKey<Consumer<GameTestHelper>> function;

    public FunctionGameTestInstance(ResourceKey<Consumer<GameTestHelper>> function, TestData<Holder<TestEnvironmentDefinition<?>>> info) {
        super(info);
        this.function = function;
    }

    @Override
    public void run(GameTestHelper helper) {
        BuiltInRegistries.TEST_FUNCTION.getValue(function.identifier()).accept(helper);
    }
}

// Stand-in for Minecraft's GameTestEnvironments: the default test environment and its key.
package net.minecraft.gametest.framework;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class GameTestEnvironments {
    public static final ResourceKey<TestEnvironmentDefinition<?>> DEFAULT_KEY =
            ResourceKey.create(Registries.TEST_ENVIRONMENT, Identifier.withDefaultNamespace("default"));
    public static final TestEnvironmentDefinition<?> DEFAULT = new TestEnvironmentDefinition<Object>() { };
}

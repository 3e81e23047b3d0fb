// Stand-in for Minecraft's TestEnvironmentDefinition: the world setup a test runs in (none here).
package net.minecraft.gametest.framework;

public interface TestEnvironmentDefinition<SetupState> {
}

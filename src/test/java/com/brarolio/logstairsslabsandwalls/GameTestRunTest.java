/*
 * Runs every game test the way the launcher does, on a server loaded from generated data. It then
 * checks that the set of results matches the mod's registered test functions exactly, sixteen of
 * them. Each result's status must equal the one expected for its id.
 */
package com.brarolio.logstairsslabsandwalls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.gametest.framework.GameTestRunner.Status;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

/** The game-test run, as the launcher does it, runs every registered function and none fails. */
class GameTestRunTest {
    @Test
    void everyTestFunctionRunsAndPasses() throws Exception {
        Launcher.LoadedMod mod = TestMod.get();
        List<GameTestRunner.Result> results = GameTestRunner.runAll(MinecraftServer.load(DataGenerator.generate(mod)));

        // Functions are picked by namespace, so only this mod's tests count toward the expected
        // set.
        Set<Identifier> functions = BuiltInRegistries.TEST_FUNCTION.keySet().stream()
                .filter(id -> id.getNamespace().equals(mod.modId())).collect(Collectors.toSet());
        assertEquals(16, functions.size());
        // Set equality fails if any mod function produced no result, or if a result came from
        // another namespace.
        assertEquals(functions, results.stream().map(GameTestRunner.Result::id).collect(Collectors.toSet()));
        // Everything passes except structure_rotation, which needs the Mixin runtime the stand-in lacks.
        List<String> wrong = results.stream()
                .filter(r -> r.status() != (r.id().getPath().equals("structure_rotation") ? Status.SKIP : Status.PASS))
                .map(Object::toString).toList();
        assertEquals(List.of(), wrong);
    }
}

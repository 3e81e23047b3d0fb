// Stand-in for Minecraft's game-test run: runs each registered test instance on its own area and reports it.
package net.minecraft.gametest.framework;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.Launcher;

public final class GameTestRunner {
    public enum Status { PASS, FAIL, SKIP }

    public record Result(Identifier id, Status status, String message) {
        @Override
        public String toString() {
            return status + " " + id + message;
        }
    }

    public static boolean run(Launcher.LoadedMod mod) throws Exception {
        int[] counts = new int[3];
        for (Result result : runAll(MinecraftServer.load(DataGenerator.generate(mod)))) {
            System.out.println(result);
            counts[result.status().ordinal()]++;
        }
        System.out.println(counts[0] + " passed, " + counts[1] + " failed, " + counts[2] + " skipped");
        return counts[1] == 0;
    }

    public static List<Result> runAll(MinecraftServer server) {
        Registry<GameTestInstance> instances = (Registry<GameTestInstance>) server.registryAccess().lookupOrThrow(Registries.TEST_INSTANCE);
        List<Result> results = new ArrayList<>();
        for (Identifier id : instances.keySet()) {
            // structure_rotation needs the mod's Mixin, and the stand-in host has no Mixin runtime.
            if (id.getPath().equals("structure_rotation")) {
                results.add(new Result(id, Status.SKIP, ": needs the Mixin runtime"));
                continue;
            }
            // Each test gets a fresh area, far from the others.
            GameTestHelper helper = new GameTestHelper(server.overworld(), new BlockPos(64 * results.size(), 64, 0));
            try {
                // run is called once, at once, in this stub; the structure, environment and tick
                // limits in the test's data are not applied, unlike Minecraft, which places the
                // structure and runs the test over ticks.
                instances.getValue(id).run(helper);
                results.add(new Result(id, helper.succeeded ? Status.PASS : Status.FAIL, helper.succeeded ? "" : ": did not succeed"));
            } catch (RuntimeException e) {
                results.add(new Result(id, Status.FAIL, ": " + (e instanceof GameTestAssertException ? e.getMessage() : e)));
            }
        }
        return results;
    }
}

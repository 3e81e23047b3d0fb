// Stand-in for Minecraft's game-test run: runs every registered test instance on its own area of the
// server's level and reports each one.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.Launcher;

import org.jspecify.annotations.Nullable;

public final class GameTestRunner {
    /** Tests that need a Mixin applied to the host; the stand-in host has no Mixin runtime. */
    private static final Set<String> NEEDS_MIXIN = Set.of("structure_rotation");

    private GameTestRunner() {
    }

    public enum Status { PASS, FAIL, SKIP }

    public record Result(Identifier id, Status status, @Nullable String message) {
        @Override
        public String toString() {
            return status + " " + id + (message == null ? "" : ": " + message);
        }
    }

    public static boolean run(Launcher.LoadedMod mod) throws Exception {
        List<Result> results = runAll(MinecraftServer.load(DataGenerator.generate(mod)));
        results.forEach(System.out::println);
        long failed = count(results, Status.FAIL);
        long skipped = count(results, Status.SKIP);
        System.out.println(count(results, Status.PASS) + " passed, " + failed + " failed"
                + (skipped > 0 ? ", " + skipped + " skipped" : ""));
        return failed == 0;
    }

    public static List<Result> runAll(MinecraftServer server) {
        Registry<GameTestInstance> instances = (Registry<GameTestInstance>) server.registryAccess()
                .lookupOrThrow(Registries.TEST_INSTANCE);
        List<Result> results = new ArrayList<>();
        for (Identifier id : instances.keySet()) {
            if (NEEDS_MIXIN.contains(id.getPath())) {
                results.add(new Result(id, Status.SKIP, "needs the Mixin runtime, which the stand-in host does not have"));
                continue;
            }
            // Each test gets a fresh area, far from the others.
            GameTestHelper helper = new GameTestHelper(server.overworld(), new BlockPos(64 * results.size(), 64, 0));
            try {
                instances.getOptional(id).orElseThrow().run(helper);
                results.add(helper.succeeded ? new Result(id, Status.PASS, null)
                        : new Result(id, Status.FAIL, "did not succeed"));
            } catch (GameTestAssertException e) {
                results.add(new Result(id, Status.FAIL, e.getMessage()));
            } catch (RuntimeException e) {
                results.add(new Result(id, Status.FAIL, e.toString()));
            }
        }
        return results;
    }

    private static long count(List<Result> results, Status status) {
        return results.stream().filter(r -> r.status() == status).count();
    }
}

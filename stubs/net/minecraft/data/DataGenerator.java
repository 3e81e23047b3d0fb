// Stand-in for Minecraft's data run: posts the gather-data event to the mod, runs its providers in order
// into one output and writes the files.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestEnvironments;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataGenerator {
    private DataGenerator() {
    }

    public static Map<Path, JsonElement> generate(Launcher.LoadedMod mod) {
        return generate(mod, line -> { });
    }

    public static void run(Launcher.LoadedMod mod, Path out) throws IOException {
        Map<Path, JsonElement> files = generate(mod, System.out::println);
        for (Map.Entry<Path, JsonElement> file : files.entrySet()) {
            Path path = out.resolve(file.getKey());
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(file.getValue()));
        }
        System.out.println(files.size() + " files written to " + out);
    }

    /** The built-in registries and the vanilla test environments: the default one. */
    public static List<Registry<?>> vanillaRegistries() {
        Registry<TestEnvironmentDefinition<?>> environments = new Registry<>(Registries.TEST_ENVIRONMENT);
        environments.register(GameTestEnvironments.DEFAULT_KEY.identifier(), GameTestEnvironments.DEFAULT);
        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRIES);
        registries.add(environments);
        return registries;
    }

    private static Map<Path, JsonElement> generate(Launcher.LoadedMod mod, Consumer<String> log) {
        RegisterBlockStateModels.post(mod.modBus()); // client data: the client's model types, for the blockstates
        GatherDataEvent.Client event = new GatherDataEvent.Client(new PackOutput(Path.of("")), new RegistryAccess(vanillaRegistries()));
        mod.modBus().post(event);
        CachedOutput cache = new CachedOutput();
        for (DataProvider provider : event.providers()) {
            int before = cache.files().size();
            provider.run(cache).join();
            log.accept(provider.getName() + ": " + (cache.files().size() - before) + " files");
        }
        return cache.files();
    }
}

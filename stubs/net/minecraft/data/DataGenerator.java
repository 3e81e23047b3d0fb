// Stand-in for Minecraft's data run: posts the gather-data event, runs the mod's providers and writes their files.
package net.minecraft.data;

import com.google.gson.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.gametest.framework.*;
import net.neoforged.fml.Launcher;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * A static data run that gathers every provider's output in memory before writing anything;
 * Minecraft's DataGenerator is an instance whose providers write through its cache to disk.
 */
public final class DataGenerator {
    private DataGenerator() {
    }

    public static void run(Launcher.LoadedMod mod, Path out) throws IOException {
        Map<Path, JsonElement> files = generate(mod);
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        for (Map.Entry<Path, JsonElement> file : files.entrySet()) {
            Path path = out.resolve(file.getKey());
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(file.getValue()));
        }
        System.out.println(files.size() + " files written to " + out);
    }

    /** The built-in registries plus the default test environment. */
    public static List<Registry<?>> vanillaRegistries() {
        Registry<TestEnvironmentDefinition<?>> environments = new Registry<>(Registries.TEST_ENVIRONMENT);
        environments.register(GameTestEnvironments.DEFAULT_KEY.identifier(), GameTestEnvironments.DEFAULT);
        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRIES);
        registries.add(environments);
        return registries;
    }

    public static Map<Path, JsonElement> generate(Launcher.LoadedMod mod) {
        RegisterBlockStateModels.post(mod.modBus()); // client data: the client's model types, for the blockstates
        GatherDataEvent.Client event = new GatherDataEvent.Client(new PackOutput(Path.of("")), new RegistryAccess(vanillaRegistries()));
        mod.modBus().post(event);
        CachedOutput cache = new CachedOutput();
        event.providers().forEach(provider -> provider.run(cache).join());
        return cache.files();
    }
}

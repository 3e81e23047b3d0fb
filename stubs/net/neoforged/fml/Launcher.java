// Stand-in for the NeoForge loader and the host's run kinds: finds the mod through
// META-INF/neoforge.mods.toml, creates its @Mod class with a mod bus, registers its
// @EventBusSubscriber classes for the side, posts registration, then runs `client`, `data` or
// `gametest`.
package net.neoforged.fml;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.List;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    private Launcher() {
    }

    /** A loaded mod: its id and its mod bus. */
    public record LoadedMod(String modId, IEventBus modBus) {
    }

    public static void main(String[] args) throws Exception {
        String kind = args.length > 0 ? args[0] : "client";
        switch (kind) {
            case "client" -> net.minecraft.client.Minecraft.run(load(Dist.CLIENT));
            case "data" -> net.minecraft.data.DataGenerator.run(load(Dist.CLIENT), Path.of(args.length > 1 ? args[1] : "target/generated"));
            // The game-test server loads the data that the client-side data run generates in process.
            case "gametest" -> System.exit(net.minecraft.gametest.framework.GameTestRunner.run(load(Dist.CLIENT)) ? 0 : 1);
            default -> throw new IllegalArgumentException("Unknown run kind " + kind + ": client, data or gametest");
        }
    }

    /** Loads the mod on the class path the way the loader does, up to the end of registration. */
    public static LoadedMod load(Dist dist) throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        URL toml = loader.getResource(MODS_TOML);
        if (toml == null) {
            throw new IllegalStateException("No " + MODS_TOML + " on the class path");
        }
        String modId;
        try (InputStream in = toml.openStream()) {
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException(MODS_TOML + " names no modId");
            }
            modId = matcher.group(1);
        }
        Items.AIR.hashCode(); // vanilla bootstrap: blocks and items, then loot condition types
        LootItemConditions.bootstrap();
        IEventBus modBus = BusBuilder.builder().build();
        Class<?> modClass = null;
        for (Class<?> type : modClasses(toml, loader)) {
            Mod mod = type.getAnnotation(Mod.class);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass = type;
            } else if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
                modBus.register(type);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
        }
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        return new LoadedMod(modId, modBus);
    }

    /** The classes beside the mods file: the mod's own jar or class folder. */
    private static List<Class<?>> modClasses(URL toml, ClassLoader loader) throws IOException, URISyntaxException {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(f -> f.toString().endsWith(".class")).<Class<?>>map(f -> {
                String name = root.relativize(f).toString().replace('/', '.').replace(".class", "");
                try {
                    return Class.forName(name, false, loader);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).toList();
        }
    }
}

// Stand-in for NeoForge's LanguageProvider: translations, written as assets/<modid>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final JsonObject data = new JsonObject();
    private final Path path;

    protected LanguageProvider(PackOutput output, String modid, String locale) {
        this.path = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang").json(Identifier.fromNamespaceAndPath(modid, locale));
    }

    protected abstract void addTranslations();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        addTranslations();
        // The file is written even with no translations, while the real provider writes nothing
        // then.
        cache.writeJson(path, data);
        return CompletableFuture.completedFuture(null);
    }

    public void addBlock(Supplier<? extends Block> block, String name) {
        add("block." + BuiltInRegistries.BLOCK.getKey(block.get()).toString().replace(':', '.'), name);
    }

    public void addItem(Supplier<? extends Item> item, String name) {
        add("item." + BuiltInRegistries.ITEM.getKey(item.get()).toString().replace(':', '.'), name);
    }

    public void add(String key, String value) {
        // A repeated key overwrites the earlier value here, whereas the real provider throws on a
        // duplicate key.
        data.addProperty(key, value);
    }
}

// Stand-in for Minecraft's LootTableProvider: writes the sub-providers' tables as data/<ns>/loot_table/<path>.json.
package net.minecraft.data.loot;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final List<SubProviderEntry> subProviders;

    /**
     * requiredTables and registries are ignored in this stub, unlike Minecraft, which uses the
     * registries and checks that every required table is generated.
     */
    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
            CompletableFuture<HolderLookup.Provider> registries) {
        paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.subProviders = subProviders;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        subProviders.forEach(entry -> entry.provider().apply(new LootTableSubProvider.Context())
                .generate((key, table) -> output.writeJson(paths.json(key.identifier()), LootTable.CODEC.encode(table.build()))));
        return CompletableFuture.completedFuture(null);
    }

    public record SubProviderEntry(Function<LootTableSubProvider.Context, LootTableSubProvider> provider) {
    }
}

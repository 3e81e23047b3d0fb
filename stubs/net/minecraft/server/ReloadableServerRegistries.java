// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables a server loaded from data
// pack JSON.
package net.minecraft.server;

import com.google.gson.JsonElement;

import java.nio.file.Path;
import java.util.*;
import java.util.regex.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    private static final Pattern LOOT_TABLE = Pattern.compile("(?:.*/)?data/([^/]+)/loot_table/(.+)\\.json");

    public record Holder(Map<ResourceKey<LootTable>, LootTable> lootTables) {
        /** Decodes each data/<ns>/loot_table/<path>.json of the files as <ns>:<path>. */
        public static Holder load(Map<Path, JsonElement> files) {
            Map<ResourceKey<LootTable>, LootTable> tables = new HashMap<>();
            files.forEach((file, json) -> {
                Matcher m = LOOT_TABLE.matcher(file.toString().replace('\\', '/'));
                if (m.matches()) {
                    tables.put(ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(m.group(1), m.group(2))),
                            LootTable.CODEC.decode(json));
                }
            });
            return new Holder(tables);
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key, LootTable.EMPTY);
        }
    }
}

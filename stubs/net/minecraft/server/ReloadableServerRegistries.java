// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables a server loaded from data pack JSON.
package net.minecraft.server;

import com.google.gson.JsonElement;

import java.nio.file.Path;
import java.util.*;
import java.util.regex.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    public record Holder(Map<Identifier, LootTable> lootTables) {
        private static final Pattern LOOT_TABLE = Pattern.compile("(?:.*/)?data/([^/]+)/loot_table/(.+)\\.json");

        /**
         * Unlike Minecraft's Holder, which a data pack reload fills, this builds tables from a map
         * of JSON files, keyed by their data path.
         */
        public static Holder load(Map<Path, JsonElement> files) {
            Map<Identifier, LootTable> tables = new HashMap<>();
            files.forEach((file, json) -> {
                Matcher m = LOOT_TABLE.matcher(file.toString().replace('\\', '/'));
                if (m.matches()) {
                    tables.put(Identifier.fromNamespaceAndPath(m.group(1), m.group(2)), LootTable.CODEC.decode(json));
                }
            });
            return new Holder(tables);
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key.identifier(), LootTable.EMPTY);
        }
    }
}

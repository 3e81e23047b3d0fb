/*
 * Exercises the generated data. The first test runs the data generator into a temporary directory
 * and samples the output: a stairs blockstate, log and stairs tags, both language files, a slab
 * loot table and a wall recipe count. It then checks that every model's parent can be resolved.
 * The second test loads a server from freshly generated data and checks that chosen crafting grids
 * match exactly one recipe, with the expected result and count.
 */
package com.brarolio.logstairsslabsandwalls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataRunTest {
    private static final String MOD = "log_stairs_slabs_and_walls";

    @Test
    void dataRunWritesTheModsFiles(@TempDir Path out) throws Exception {
        DataGenerator.run(TestMod.get(), out);
        Path assets = out.resolve("assets/" + MOD);
        // Top stairs: the model's up part lies on the world's down face. Each stripped face has its own model.
        Map<String, String> faces = new HashMap<>();
        // Only parts whose condition is north-facing, top, straight stairs are kept. Each part's
        // bark and stripped models are mapped to the face the part names.
        for (JsonElement part : read(assets.resolve("blockstates/oak_log_stairs.json")).getAsJsonArray("multipart")) {
            JsonObject apply = part.getAsJsonObject().getAsJsonObject("apply");
            // Matching is done on the part's JSON text, so the condition's keys must be serialized
            // in exactly this order.
            if (part.toString().contains("{\"facing\":\"north\",\"half\":\"top\",\"shape\":\"straight\"}")) {
                faces.put(apply.getAsJsonObject("bark").get("model").getAsString(), apply.get("face").getAsString());
                faces.put(apply.getAsJsonObject("stripped").get("model").getAsString(), apply.get("face").getAsString());
            }
        }
        // The map counts distinct model ids, so two parts sharing a model, or a part missed by the
        // match, change the 16.
        assertEquals(16, faces.size(), faces.toString());
        assertEquals("down", faces.get(MOD + ":block/oak_log_stairs_up"), faces.toString());

        // The block tag check includes quotes, so it needs an exact entry. The item tag checks
        // test that the stripped items are in the vanilla logs and wooden stairs tags.
        assertTrue(values(out, "block/oak_logs").contains("\"" + MOD + ":oak_log_panel\"") && values(out, "item/oak_logs").contains(MOD
                + ":stripped_oak_log_panel") && values(out, "item/wooden_stairs").contains(MOD + ":stripped_crimson_stem_stairs"));
        assertEquals("Stripped Cherry Log Wall", read(assets.resolve("lang/en_us.json")).get("item." + MOD + ".stripped_cherry_log_wall").getAsString());
        assertEquals("竹のブロックの階段", read(assets.resolve("lang/ja_jp.json")).get("block." + MOD + ".bamboo_block_stairs").getAsString());
        Path data = out.resolve("data/" + MOD);
        String pools = read(data.resolve("loot_table/blocks/oak_log_slab.json")).getAsJsonArray("pools").toString();
        // The regex requires the lower_slab pool to come before the upper_slab pool.
        assertTrue(pools.matches("\\[\\{.*\"part\":\"lower_slab\".*},\\{.*\"part\":\"upper_slab\".*}]"), pools);
        assertEquals(12, read(data.resolve("recipe/bamboo_block_wall.json")).getAsJsonObject("result").get("count").getAsInt());

        // Each model's parent is vanilla, generated or a shipped template.
        try (Stream<Path> models = Files.walk(assets.resolve("models"))) {
            for (Path model : models.filter(Files::isRegularFile).toList()) {
                // For example, "log_stairs_slabs_and_walls:block/x" becomes models/block/x.json,
                // while "minecraft:block/cube" becomes minecraft:block/cube.json. A missing parent
                // becomes null.json. The last two don't start with models/ and so pass unchecked.
                String file = String.valueOf(read(model).get("parent")).replace("\"" + MOD + ":", "models/").replace("\"", "") + ".json";
                // A mod parent passes if it was generated in this run or is shipped in the main
                // resources.
                assertTrue(!file.startsWith("models/") || Files.exists(assets.resolve(file))
                        || Files.exists(Path.of("src/main/resources/assets/" + MOD).resolve(file)), model + ": " + file);
            }
        }
    }

    @Test
    void serverCraftsFromGeneratedData() throws Exception {
        MinecraftServer server = MinecraftServer.load(DataGenerator.generate(TestMod.get()));
        Item panel = ModItems.logPanel(LogWood.OAK).get();
        ItemLike log = Blocks.OAK_LOG;
        ItemLike air = Items.AIR;
        // Two logs in a 1 by 2 column must give 2 oak panels.
        assertCrafts(server, panel, 2, 1, 2, log, log);
        // The pattern may sit anywhere in the grid, and mirrored.
        assertCrafts(server, panel, 2, 2, 2, air, log, air, log);
        // The 3 by 3 grid, row by row, is air air panel, air log panel, panel panel panel. It must
        // yield 16 oak stairs.
        assertCrafts(server, ModItems.logStairs(LogWood.OAK).get(), 16, 3, 3, air, air, panel, air, log, panel, panel, panel, panel);
        // Vanilla's planks recipe takes the logs tag, where the panel is.
        assertCrafts(server, Items.OAK_PLANKS, 4, 1, 1, panel);
    }

    /**
     * Every crafting recipe that matches the grid is assembled into a "count item" string.
     * Comparing against a single-entry list requires exactly one match, with that count.
     */
    private static void assertCrafts(MinecraftServer server, Item result, int count, int width, int height, ItemLike... grid) {
        CraftingInput input = CraftingInput.of(width, height, Stream.of(grid).map(ItemStack::new).toList());
        assertEquals(List.of(count + " " + result), server.getRecipeManager().recipeMap().getRecipesFor(RecipeType.CRAFTING,
                input, server.overworld()).map(recipe -> recipe.value().assemble(input).toString()).toList());
    }

    private static String values(Path out, String tag) throws Exception {
        // Tags are read from the vanilla namespace under data/minecraft/tags, because the mod adds
        // to vanilla tags.
        return read(out.resolve("data/minecraft/tags/" + tag + ".json")).getAsJsonArray("values").toString();
    }

    private static JsonObject read(Path file) throws Exception {
        // Fails with an exception if the file is missing or its top level is not a JSON object.
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}

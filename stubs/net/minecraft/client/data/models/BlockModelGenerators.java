// Stand-in for Minecraft's BlockModelGenerators: model outputs and variant helpers.
package net.minecraft.client.data.models;

import com.google.gson.*;

import java.util.function.*;

import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel.Variant;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BlockModelGenerators {
    public static final UnaryOperator<Variant> X_ROT_90 = v -> new Variant(v.model(), 90, v.y(), v.uvLock());
    public static final UnaryOperator<Variant> X_ROT_180 = v -> new Variant(v.model(), 180, v.y(), v.uvLock());
    public static final UnaryOperator<Variant> Y_ROT_90 = v -> new Variant(v.model(), v.x(), 90, v.uvLock());
    public static final UnaryOperator<Variant> Y_ROT_180 = v -> new Variant(v.model(), v.x(), 180, v.uvLock());
    public static final UnaryOperator<Variant> Y_ROT_270 = v -> new Variant(v.model(), v.x(), 270, v.uvLock());
    public static final UnaryOperator<Variant> UV_LOCK = v -> new Variant(v.model(), v.x(), v.y(), true);
    /**
     * Each file is written at once through the cache, while Minecraft's generators collect their
     * outputs and the provider writes them after registration.
     */
    public final Consumer<MultiPartGenerator> blockStateOutput = generator -> write("blockstates",
            BuiltInRegistries.BLOCK.getKey(generator.block()), generator.toJson());
    public final BiConsumer<Identifier, Supplier<JsonElement>> modelOutput = (id, model) -> write("models", id, model.get());
    private final PackOutput output;
    private final CachedOutput cache;

    public BlockModelGenerators(PackOutput output, CachedOutput cache) {
        this.output = output;
        this.cache = cache;
    }

    private void write(String kind, Identifier id, JsonElement json) {
        cache.writeJson(output.createPathProvider(PackOutput.Target.RESOURCE_PACK, kind).json(id), json);
    }

    public static MultiVariant plainVariant(Identifier model) {
        return new MultiVariant(new Variant(model, 0, 0, false));
    }

    public static MultiPartGenerator.ConditionBuilder condition() {
        return new MultiPartGenerator.ConditionBuilder(new JsonObject());
    }

    public void registerSimpleItemModel(Item item, Identifier model) {
        write("items", BuiltInRegistries.ITEM.getKey(item),
                JsonParser.parseString("{\"model\":{\"type\":\"minecraft:model\",\"model\":\"" + model + "\"}}"));
    }

    public void registerSimpleItemModel(Block block, Identifier model) {
        registerSimpleItemModel(block.asItem(), model);
    }
}

// Stand-in for Minecraft's BlockModelGenerators: hands blockstates, block models and item models to the
// model provider, with the variant helpers the generators use.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;

import java.util.function.*;

import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel.Variant;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BlockModelGenerators {
    public static final UnaryOperator<Variant> X_ROT_90 = rotation(90, -1);
    public static final UnaryOperator<Variant> X_ROT_180 = rotation(180, -1);
    public static final UnaryOperator<Variant> Y_ROT_90 = rotation(-1, 90);
    public static final UnaryOperator<Variant> Y_ROT_180 = rotation(-1, 180);
    public static final UnaryOperator<Variant> Y_ROT_270 = rotation(-1, 270);
    public static final UnaryOperator<Variant> UV_LOCK = v -> new Variant(v.model(), v.x(), v.y(), true);
    public final Consumer<MultiPartGenerator> blockStateOutput;
    public final BiConsumer<Identifier, Supplier<JsonElement>> modelOutput;
    private final BiConsumer<Item, Identifier> itemModelOutput;

    public BlockModelGenerators(Consumer<MultiPartGenerator> blockStateOutput,
            BiConsumer<Identifier, Supplier<JsonElement>> modelOutput, BiConsumer<Item, Identifier> itemModelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.modelOutput = modelOutput;
        this.itemModelOutput = itemModelOutput;
    }

    /** Sets the x and/or the y rotation (-1 keeps it). */
    private static UnaryOperator<Variant> rotation(int x, int y) {
        return v -> new Variant(v.model(), x < 0 ? v.x() : x, y < 0 ? v.y() : y, v.uvLock());
    }

    public static MultiVariant plainVariant(Identifier model) {
        return new MultiVariant(new Variant(model, 0, 0, false));
    }

    public static MultiPartGenerator.ConditionBuilder condition() {
        return new MultiPartGenerator.ConditionBuilder(new com.google.gson.JsonObject());
    }

    public void registerSimpleItemModel(Item item, Identifier model) {
        itemModelOutput.accept(item, model);
    }

    public void registerSimpleItemModel(Block block, Identifier model) {
        itemModelOutput.accept(block.asItem(), model);
    }
}

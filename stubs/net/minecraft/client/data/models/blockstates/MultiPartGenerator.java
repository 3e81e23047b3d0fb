// Stand-in for Minecraft's MultiPartGenerator: a multipart blockstate.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.*;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record MultiPartGenerator(Block block, JsonArray cases) {
    public static MultiPartGenerator multiPart(Block block) {
        return new MultiPartGenerator(block, new JsonArray());
    }

    public MultiPartGenerator with(ConditionBuilder when, MultiVariant apply) {
        JsonObject json = new JsonObject();
        json.add("when", when.terms);
        json.add("apply", BlockStateModel.Unbaked.CODEC.encode(apply.toUnbaked()));
        cases.add(json);
        return this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("multipart", cases);
        return json;
    }

    public record ConditionBuilder(JsonObject terms) {
        /**
         * One value per property, while Minecraft's term also takes extra values.
         */
        public <T extends Comparable<T>> ConditionBuilder term(Property<T> property, T value) {
            terms.addProperty(property.getName(), property.getName(value));
            return this;
        }
    }
}

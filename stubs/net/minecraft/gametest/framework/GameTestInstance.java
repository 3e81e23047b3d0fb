// Stand-in for Minecraft's GameTestInstance: a registered game test, written to and read from JSON by its type.
package net.minecraft.gametest.framework;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public abstract class GameTestInstance {
    static final Codec<Holder<TestEnvironmentDefinition<?>>> ENVIRONMENT = TestData.ID.xmap(id -> {
        if (!id.equals(GameTestEnvironments.DEFAULT_KEY.identifier())) {
            throw new JsonParseException("Unknown test environment " + id);
        }
        return new Holder.Reference<>(GameTestEnvironments.DEFAULT_KEY, GameTestEnvironments.DEFAULT);
    }, holder -> holder.unwrapKey().orElseThrow().identifier());
    public static final Codec<GameTestInstance> CODEC = new MapCodec<GameTestInstance>() {
        @Override
        public GameTestInstance decode(JsonObject object) {
            Identifier type = TestData.ID.fieldOf("type").decode(object);
            if (!type.equals(FunctionGameTestInstance.TYPE)) {
                throw new JsonParseException("Unknown test instance type " + type);
            }
            return FunctionGameTestInstance.CODEC.decode(object);
        }

        @Override
        public void encode(GameTestInstance value, JsonObject into) {
            into.addProperty("type", FunctionGameTestInstance.TYPE.toString());
            FunctionGameTestInstance.CODEC.encode((FunctionGameTestInstance) value, into);
        }
    }.codec();

    private final TestData<Holder<TestEnvironmentDefinition<?>>> info;

    protected GameTestInstance(TestData<Holder<TestEnvironmentDefinition<?>>> info) {
        this.info = info;
    }

    public TestData<Holder<TestEnvironmentDefinition<?>>> info() {
        return info;
    }

    public abstract void run(GameTestHelper helper);
}

// Stand-in for Minecraft's ModelProvider: writes what its generators give.
package net.minecraft.client.data.models;

import java.util.concurrent.CompletableFuture;

import net.minecraft.data.*;

public abstract class ModelProvider implements DataProvider {
    private final PackOutput output;

    /**
     * Ignores modId, which Minecraft's provider uses to require a blockstate per mod block.
     */
    protected ModelProvider(PackOutput output, String modId) {
        this.output = output;
    }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registerModels(new BlockModelGenerators(output, cache), new ItemModelGenerators());
        return CompletableFuture.completedFuture(null);
    }
}

// Stand-in for NeoForge's CustomBlockStateModelBuilder: a custom unbaked model.
package net.neoforged.neoforge.client.model.generators.blockstate;

import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

public interface CustomBlockStateModelBuilder {
    CustomUnbakedBlockStateModel toUnbaked();

    record Simple(CustomUnbakedBlockStateModel toUnbaked) implements CustomBlockStateModelBuilder {
    }
}

// Stand-in for NeoForge's CustomBlockStateModelBuilder: gives the custom unbaked model a blockstate
// case applies; it is written through its codec under its registered type id.
package net.neoforged.neoforge.client.model.generators.blockstate;

import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

public interface CustomBlockStateModelBuilder {
    CustomUnbakedBlockStateModel toUnbaked();

    record Simple(CustomUnbakedBlockStateModel toUnbaked) implements CustomBlockStateModelBuilder {
    }
}

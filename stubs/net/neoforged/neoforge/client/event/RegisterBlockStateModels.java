// Stand-in for NeoForge's RegisterBlockStateModels: model codecs by type id.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

public class RegisterBlockStateModels extends Event {
    public static final Map<Identifier, MapCodec<? extends CustomUnbakedBlockStateModel>> CODECS = new HashMap<>();

    /**
     * Posts only while no codec is stored; NeoForge itself posts this event during model loading.
     */
    public static void post(IEventBus modBus) {
        if (CODECS.isEmpty()) {
            modBus.post(new RegisterBlockStateModels());
        }
    }

    public void registerModel(Identifier id, MapCodec<? extends CustomUnbakedBlockStateModel> codec) {
        CODECS.put(id, codec);
    }
}

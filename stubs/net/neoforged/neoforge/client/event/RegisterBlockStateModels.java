// Stand-in for NeoForge's RegisterBlockStateModels: collects custom block state model codecs by type id;
// posted once on the mod bus before blockstates are read or written.
package net.neoforged.neoforge.client.event;

import com.google.gson.JsonParseException;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

public class RegisterBlockStateModels extends Event {
    private static final Map<Identifier, MapCodec<? extends CustomUnbakedBlockStateModel>> CODECS = new HashMap<>();
    private static boolean posted;

    public static synchronized void post(IEventBus modBus) {
        if (!posted) {
            posted = true;
            modBus.post(new RegisterBlockStateModels());
        }
    }

    public void registerModel(Identifier id, MapCodec<? extends CustomUnbakedBlockStateModel> codec) {
        if (CODECS.putIfAbsent(id, codec) != null) {
            throw new IllegalStateException("Duplicate block state model type " + id);
        }
    }

    public static MapCodec<? extends CustomUnbakedBlockStateModel> codec(Identifier id) {
        if (!CODECS.containsKey(id)) {
            throw new JsonParseException("Unknown block state model type " + id);
        }
        return CODECS.get(id);
    }

    public static Identifier id(MapCodec<?> codec) {
        return CODECS.keySet().stream().filter(id -> CODECS.get(id) == codec).findFirst()
                .orElseThrow(() -> new IllegalStateException("Unregistered block state model codec " + codec));
    }
}

/*
 * Registers, on the client only, the codec for the custom block state model loader, so that block
 * state JSON naming this ID is decoded into StrippedFaceModel.Unbaked and later baked.
 */
package com.brarolio.logstairsslabsandwalls.client;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;

/**
 * Dist.CLIENT keeps this subscriber from being registered on a dedicated server, where there are
 * no models.
 */
@EventBusSubscriber(modid = "log_stairs_slabs_and_walls", value = Dist.CLIENT)
public final class ModClientEvents {

    // ブロックステート JSON から参照するカスタムモデルローダーの ID。
    public static final Identifier STRIPPED_FACE_MODEL =
        Identifier.fromNamespaceAndPath("log_stairs_slabs_and_walls", "stripped_face");

    private ModClientEvents() {}

    @SubscribeEvent
    static void registerBlockStateModels(RegisterBlockStateModels event) {
        event.registerModel(STRIPPED_FACE_MODEL, StrippedFaceModel.Unbaked.MAP_CODEC);
    }
}

// Stand-in for Minecraft's SoundEvents, only the axe strip sound.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.*;

public final class SoundEvents {
    /**
     * A holder here; in Minecraft, AXE_STRIP is a plain SoundEvent.
     */
    public static final Holder.Reference<SoundEvent> AXE_STRIP = register("item.axe.strip");

    private SoundEvents() {
    }

    private static Holder.Reference<SoundEvent> register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return new Holder.Reference<>(ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("sound_event")), id),
                new SoundEvent(id));
    }
}

// Stand-in for Minecraft's note block instruments, only those named.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    HARP, BASS
}

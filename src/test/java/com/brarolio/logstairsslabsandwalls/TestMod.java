package com.brarolio.logstairsslabsandwalls;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.Launcher;

/** The mod loaded once per test run, as the launcher loads it (registries are global). */
public final class TestMod {
    private static Launcher.LoadedMod mod;

    private TestMod() {
    }

    public static synchronized Launcher.LoadedMod get() throws Exception {
        if (mod == null) {
            mod = Launcher.load(Dist.CLIENT);
        }
        return mod;
    }
}

package com.brarolio.logstairsslabsandwalls.block;

// Fire values for flammable log blocks.
public final class LogBlockProperties {
    /**
     * Used only by the flammable variants. The others return 0 for both values.
     */
    public static final int FLAMMABILITY = 5;
    public static final int FIRE_SPREAD_SPEED = 5;

    private LogBlockProperties() {}
}

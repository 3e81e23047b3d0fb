// Stand-in for Minecraft's ProblemReporter: where data readers report problems.
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = message -> { };

    void report(String message);
}

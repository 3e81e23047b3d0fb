// Stand-in for Minecraft's CachedOutput: collects what the data providers write, path by path.
package net.minecraft.data;

import com.google.gson.JsonElement;

import java.nio.file.Path;
import java.util.*;

public class CachedOutput {
    private final Map<Path, JsonElement> files = new TreeMap<>();

    public void writeJson(Path path, JsonElement json) {
        if (files.put(path, json) != null) {
            throw new IllegalStateException("Duplicate file " + path);
        }
    }

    public Map<Path, JsonElement> files() {
        return files;
    }
}

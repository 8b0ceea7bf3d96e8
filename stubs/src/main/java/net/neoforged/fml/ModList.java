// Stand-in for NeoForge's ModList, read from each META-INF/neoforge.mods.toml.
package net.neoforged.fml;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.regex.Pattern;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Map<URL, String> files = new LinkedHashMap<>();
    private ModList() {
        try {
            for (URL file : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
                try (var in = file.openStream()) {
                    files.put(file, new String(in.readAllBytes()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public static ModList get() {
        return INSTANCE;
    }
    public List<String> values(String key) {
        return Pattern.compile(key + "=\"(.*)\"").matcher(String.join("\n", files.values())).results().map(value -> value.group(1)).toList();
    }
    /**
     * Counts every modId line in any classpath mods.toml, dependency entries too, unlike NeoForge,
     * which checks loaded mods only.
     */
    public boolean isLoaded(String modId) {
        return values("modId").contains(modId);
    }
}

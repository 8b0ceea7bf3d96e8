// Stand-in for NeoForge's ModList: the mods that each META-INF/neoforge.mods.toml on the classpath declares.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModList {
    private static final Pattern ENTRY = Pattern.compile("\\s*(modId|config)\\s*=\\s*\"(.*)\"\\s*");
    private static ModList instance;
    /** Each mods file with the mod ids it declares. */
    public final Map<URL, List<String>> files = new LinkedHashMap<>();
    public final List<String> mixinConfigs = new ArrayList<>();

    public static ModList get() {
        if (instance == null) {
            instance = new ModList();
            try {
                for (URL file : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
                    var ids = new ArrayList<String>();
                    try (InputStream in = file.openStream()) {
                        for (String line : new String(in.readAllBytes()).split("\n")) {
                            Matcher entry = ENTRY.matcher(line);
                            if (entry.matches()) {
                                (entry.group(1).equals("modId") ? ids : instance.mixinConfigs).add(entry.group(2));
                            }
                        }
                    }
                    instance.files.put(file, ids);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public boolean isLoaded(String modId) {
        return files.values().stream().anyMatch(ids -> ids.contains(modId));
    }
}

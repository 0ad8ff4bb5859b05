// Stand-in host (plays the game's resource manager): finds data/ and assets/ files on the class path.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public final class Resources {
    private Resources() {}

    /** The class-path folders (directories or jar roots) that hold the given entry, a folder or a file. */
    public static List<Path> roots(String entry) {
        Set<Path> roots = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(entry))) {
                Path p = toPath(url);
                for (String ignored : entry.split("/")) p = p.getParent();
                roots.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list class path for " + entry, e);
        }
        return new ArrayList<>(roots);
    }

    private static Path toPath(URL url) throws Exception {
        URI uri = url.toURI();
        if (!uri.getScheme().equals("jar")) return Path.of(uri);
        String s = uri.toString();
        URI jar = URI.create(s.substring(0, s.indexOf("!/") + 2));
        FileSystem fs;
        try {
            fs = FileSystems.newFileSystem(jar, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            fs = FileSystems.getFileSystem(jar);
        }
        return fs.getPath(s.substring(s.indexOf("!/") + 1));
    }

    /** Every JSON file under top/namespace/kind/ on the class path, by id; files of the same id from several roots are all kept. */
    public static Map<ResourceLocation, List<JsonObject>> readAll(String top, String kind) {
        Map<ResourceLocation, List<JsonObject>> out = new LinkedHashMap<>();
        for (Path root : roots(top)) {
            Path base = root.resolve(top);
            try (Stream<Path> files = Files.walk(base)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                    String rel = base.relativize(file).toString().replace('\\', '/');
                    int slash = rel.indexOf('/');
                    if (slash < 0 || !rel.startsWith(kind + "/", slash + 1)) continue;
                    String path = rel.substring(slash + kind.length() + 2, rel.length() - 5);
                    try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        out.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(rel.substring(0, slash), path), k -> new ArrayList<>())
                                .add(JsonParser.parseReader(r).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + base, e);
            }
        }
        return out;
    }

    /** Like readAll, keeping the last file of each id; with a file name, only files of that name. */
    public static Map<ResourceLocation, JsonObject> readJson(String top, String kind, String fileName) {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        readAll(top, kind).forEach((id, list) -> {
            // The winning file follows class-path order here, which is not the pack order by which
            // the game's resource manager chooses among files of the same id.
            if (fileName == null || (id.getPath() + ".json").equals(fileName)) out.put(id, list.get(list.size() - 1));
        });
        return out;
    }

    public static boolean exists(String path) {
        return Thread.currentThread().getContextClassLoader().getResource(path) != null;
    }
}

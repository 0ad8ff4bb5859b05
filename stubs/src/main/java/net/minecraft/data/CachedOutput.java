// Stand-in for the game (Minecraft 1.21.1): writes the files of a data run and remembers which it wrote.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CachedOutput {
    private final Set<Path> written = new LinkedHashSet<>();

    /** A second file at the same path in one run is an error (two recipes or advancements with one id). */
    public void write(Path path, byte[] data) {
        if (!written.add(path)) throw new IllegalStateException("Duplicate output file " + path);
        try {
            Files.createDirectories(path.getParent());
            // Always writes the file, unlike the game, which skips unchanged files by hash.
            Files.write(path, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<Path> written() { return new ArrayList<>(written); }
}

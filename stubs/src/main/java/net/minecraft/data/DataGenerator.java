// Stand-in for the game (Minecraft 1.21.1): the data run; holds the providers mods add and runs them in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.output = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return output; }

    /** Only providers added with run = true are run; the provider is returned either way. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs every provider; a failing provider fails the run. Returns the files written. */
    public List<Path> run() {
        CachedOutput cache = new CachedOutput();
        for (DataProvider provider : providers) {
            try {
                provider.run(cache).join();
            } catch (RuntimeException e) {
                throw new IllegalStateException(provider.getName() + " failed: " + e.getMessage(), e);
            }
        }
        return cache.written();
    }
}

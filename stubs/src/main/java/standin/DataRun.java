// Stand-in host (plays the game's data run): posts GatherDataEvent to the mods and runs the providers they add.
package standin;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataRun {
    private DataRun() {}

    /** args[0]: the output folder. */
    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: DataRun <output folder>");
            System.exit(2);
        }
        try {
            Host host = Host.get();
            GatherDataEvent event = new GatherDataEvent(new DataGenerator(Path.of(args[0])),
                    CompletableFuture.<HolderLookup.Provider>completedFuture(host.registryAccess()), new ExistingFileHelper(), true, true);
            host.postToModBuses(event);
            List<Path> files = event.getGenerator().run();
            System.out.println("Data run: " + files.size() + " files written to " + args[0]);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }
}

// Stand-in for NeoForge: tells a data run whether a resource the generated files refer to exists on the class path.
package net.neoforged.neoforge.common.data;

import standin.Resources;

/**
 * Takes a class-path string here; NeoForge's exists takes a resource location and pack type.
 */
public class ExistingFileHelper {
    /** path is the class-path path, e.g. assets/<ns>/textures/block/<name>.png */
    public boolean exists(String path) { return Resources.exists(path); }
}

// Stand-in for NeoForge/FML: the annotations found in the loaded mods' files.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforgespi.language.ModFileScanData;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModFileScanData> scanData = new ArrayList<>();

    public static ModList get() { return INSTANCE; }

    public List<ModFileScanData> getAllScanData() { return scanData; }

    /** Filled by the host's loader. */
    public void add(ModFileScanData data) { scanData.add(data); }
}

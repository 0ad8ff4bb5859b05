// Stand-in for NeoForge/FML: the loaded mods and the annotations found in their files.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforgespi.language.ModFileScanData;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<String> mods = new ArrayList<>();
    private final List<ModFileScanData> scanData = new ArrayList<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return mods.contains(modId); }

    public List<ModFileScanData> getAllScanData() { return scanData; }

    /** Filled by the host's loader. */
    public void add(List<String> modIds, ModFileScanData data) {
        mods.addAll(modIds);
        scanData.add(data);
    }
}

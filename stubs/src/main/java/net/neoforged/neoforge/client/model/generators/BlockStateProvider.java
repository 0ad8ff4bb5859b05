// Stand-in for NeoForge: writes a mod's block states (assets/<ns>/blockstates/) and block and item models (assets/<ns>/models/).
package net.neoforged.neoforge.client.model.generators;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final ExistingFileHelper existingFileHelper;
    private final Map<Path, JsonObject> files = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerStatesAndModels();

    /** Model block/<name> with parent cube_all and texture block/<name>, which must exist. */
    public ModelFile cubeAll(Block block) {
        ResourceLocation key = BuiltInRegistries.BLOCK.getKey(block);
        ResourceLocation texture = key.withPrefix("block/");
        String texturePath = "assets/" + texture.getNamespace() + "/textures/" + texture.getPath() + ".png";
        if (!existingFileHelper.exists(texturePath))
            throw new IllegalArgumentException("Texture " + texture + " does not exist (no " + texturePath + " on the class path)");
        JsonObject textures = new JsonObject();
        textures.addProperty("all", texture.toString());
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:block/cube_all");
        model.add("textures", textures);
        files.put(output.assets("models", key.withPrefix("block/")), model);
        return new ModelFile(key.withPrefix("block/"));
    }

    /** One variant for every state of the block. */
    public void simpleBlock(Block block, ModelFile model) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        JsonObject variants = new JsonObject();
        variants.add("", variant);
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        files.put(output.assets("blockstates", BuiltInRegistries.BLOCK.getKey(block)), json);
    }

    /** The block's item model, a child of the given model. */
    public void simpleBlockItem(Block block, ModelFile model) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", model.getLocation().toString());
        files.put(output.assets("models", BuiltInRegistries.BLOCK.getKey(block).withPrefix("item/")), json);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registerStatesAndModels();
        // Unlike NeoForge, whose run returns a future that completes once every block state and
        // model file is saved, this stub ignores anything saveStable returns and hands back a
        // future that is already complete.
        files.forEach((path, json) -> DataProvider.saveStable(cache, json, path));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Block States: " + modid; }
}

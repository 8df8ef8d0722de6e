// Stand-in for Minecraft's RecipeManager: only what the mod calls, plain behaviour.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Fills its list once, at construction, from classpath data directories on disk, skipping jars and
 * unknown recipe types; Minecraft's manager is filled from data packs on each reload.
 */
public class RecipeManager {
    // every recipe built from data/<ns>/recipes/**.json (in a classpath directory) whose "type" names a serializer
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        try {
            for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.toList()) load(data.relativize(file), file);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load(Path rel, Path file) throws IOException {
        String name = rel.toString().replace('\\', '/');
        if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("recipes") || !name.endsWith(".json")) return;
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
        if (serializer == null) return;
        String path = name.substring(name.indexOf("/recipes/") + 9, name.length() - 5);
        recipes.add(serializer.m_6729_(new ResourceLocation(rel.getName(0).toString(), path), json));
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : recipes)
            if (recipe.getType() == type && ((T) recipe).m_5818_(container, level)) return Optional.of((T) recipe);
        return Optional.empty();
    }
}

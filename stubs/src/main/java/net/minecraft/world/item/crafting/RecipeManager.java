// Stand-in for Minecraft's RecipeManager: only what the mod calls, plain behaviour.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    // every recipe built from data/<ns>/recipes/**.json whose "type" names a registered serializer
    public final List<Recipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        try {
            Enumeration<URL> roots = RecipeManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                Path data = "jar".equals(uri.getScheme()) ? jarPath(uri) : Path.of(uri);
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.toList()) load(data.relativize(file), file);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Path jarPath(URI uri) throws IOException {
        try {
            return FileSystems.newFileSystem(uri, Map.of()).provider().getPath(uri);
        } catch (FileSystemAlreadyExistsException e) {
            return Path.of(uri);
        }
    }

    private void load(Path rel, Path file) throws IOException {
        String name = rel.toString().replace('\\', '/');
        if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("recipes") || !name.endsWith(".json")) return;
        JsonObject json;
        try (Reader reader = Files.newBufferedReader(file)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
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

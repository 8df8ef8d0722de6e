// Stand-in for Minecraft's MutableComponent: only what the mod calls, plain behaviour.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import net.minecraft.ChatFormatting;

// A translatable key (or literal text) with its args and colour.
public class MutableComponent implements Component {
    private static Map<String, String> lang;
    public final String text;
    public final boolean literal;
    public final Object[] args;
    public ChatFormatting style;

    MutableComponent(String text, boolean literal, Object[] args) {
        this.text = text;
        this.literal = literal;
        this.args = args;
    }

    /**
     * Each call replaces the one kept format, unlike Minecraft, where withStyle merges formats
     * such as bold and a colour.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        style = format;
        return this;
    }

    @Override
    public String getString() {
        if (literal) return text;
        String s = translate(text);
        try {
            // String.format accepts any Java format spec, unlike Minecraft, which accepts only %s,
            // %n$s and %%.
            return args.length == 0 ? s : String.format(s, args);
        } catch (IllegalFormatException e) {
            return s;
        }
    }

    // A component arg formats as its text.
    @Override
    public String toString() {
        return getString();
    }

    // Every assets/<ns>/lang/en_us.json in a classpath directory; a missing key stays itself.
    private static synchronized String translate(String key) {
        if (lang == null) {
            lang = new HashMap<>();
            try {
                for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                    if (!url.getProtocol().equals("file")) continue;
                    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(Path.of(url.toURI()))) {
                        for (Path ns : dirs) {
                            Path file = ns.resolve("lang/en_us.json");
                            if (!Files.exists(file)) continue;
                            JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                                    .forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return lang.getOrDefault(key, key);
    }
}
